package app.listeners;

import com.norronex.dana.activity.FilterPlaylistActivity;

/**
 * Posted by FilterPlaylistCallbacks.refresh (after the order dialog): loads the selected group
 * again from its first page. kind is 1, its only use.
 */
public final class DelayedLoadRunnable implements Runnable {
    public final FilterPlaylistActivity activity;
    public final int kind;

    public DelayedLoadRunnable(FilterPlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.changeCategory(activity.selectedPosition);
    }
}
