package callbacks;

import app.callbacks.ResultsEmptyListener;

/**
 * The movie page listener of the movie screen.
 */
public interface MovieLoadListener extends ResultsEmptyListener {
}
