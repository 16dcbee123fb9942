// Stand-in for one role of an R8-merged callback group (player state) under an invented package.
package tasks;

public interface Presenter {
    void onReset();

    void onPlaybackStateChanged(int playbackState);
}
