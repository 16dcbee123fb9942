package listeners;

import listener.LoadListener;

/**
 * The list download listener of the One UI home screen.
 */
public interface SyncListener extends LoadListener {
}
