package app.list;

/**
 * Callback that receives a single int action.
 */
public interface ItemActionListener {
    void onAction(int i);
}
