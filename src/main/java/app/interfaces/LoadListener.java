package app.interfaces;

import callbacks.LoadCallback;

/**
 * The category-list listener of the playlist movie screen.
 */
public interface LoadListener extends LoadCallback {
}
