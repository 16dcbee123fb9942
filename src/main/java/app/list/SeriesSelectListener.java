package app.list;

/**
 * Receives the position of the series picked in a series grid.
 */
public interface SeriesSelectListener {
    void onPositionSelected(int position);
}
