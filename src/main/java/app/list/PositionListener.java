package app.list;

/**
 * Receives the index of the selected row.
 */
public interface PositionListener {
    void onPositionSelected(int i);
}
