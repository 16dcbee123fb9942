package app.callbacks;

import callbacks.LoadCallback;

/**
 * The category-list listener of the live, movie, series and filter screens.
 */
public interface LoadResultListener extends LoadCallback {
}
