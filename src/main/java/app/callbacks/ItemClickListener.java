package app.callbacks;

/**
 * Told which position of a list was clicked.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
