package app.list;

/**
 * Receives the position of the movie picked in a movie grid.
 */
public interface MovieSelectListener {
    void onAction(int position);
}
