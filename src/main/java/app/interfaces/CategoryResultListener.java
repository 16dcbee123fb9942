package app.interfaces;

import callbacks.LoadCallback;

/**
 * The category-list listener of the playlist filter screen.
 */
public interface CategoryResultListener extends LoadCallback {
}
