// Stand-in for a visibility listener of media3-ui under an invented package.
package state;

public interface VisibilityListener {
    void onVisibilityChanged(int visibility);
}
