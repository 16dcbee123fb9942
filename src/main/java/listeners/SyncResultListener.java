package listeners;

import listener.LoadListener;

/**
 * The list download listener of the Movie UI home screen.
 */
public interface SyncResultListener extends LoadListener {
}
