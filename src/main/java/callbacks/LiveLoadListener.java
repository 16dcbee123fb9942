package callbacks;

import app.callbacks.MovieResultListener;

/**
 * The live-channel page listener of the live screen.
 */
public interface LiveLoadListener extends MovieResultListener {
}
