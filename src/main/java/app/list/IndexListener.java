/*
 * Callback that receives a single int index from its caller.
 */
package app.list;

public interface IndexListener {
    void onIndexSelected(int index);
}
