package app.list;

/**
 * Callback that receives a list position.
 */
public interface PositionListener2 {
    void onPosition(int position);
}
