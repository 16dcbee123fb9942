/*
 * Wraps a call to DetailsMovieActivity.refreshDownloadProgress so it can be posted through a
 * Handler, as DetailsMovieClickListener does after queueing a download. Both switch branches make
 * the same call, so index does not change the behavior.
 */
package app.listeners;

import com.norronex.dana.activity.DetailsMovieActivity;

public final class DetailsMovieRefreshRunnable implements Runnable {


     public final int index;
     public final DetailsMovieActivity activity;

     public DetailsMovieRefreshRunnable(DetailsMovieActivity detailsMovieActivity, int index) {
        this.index = index;
        activity = detailsMovieActivity;
    }

    @Override
    public final void run() {
        int i = index;
        DetailsMovieActivity detailsMovieActivity = activity;
        switch (i) {
            case 1:
                detailsMovieActivity.refreshDownloadProgress();
                return;
            default:
                detailsMovieActivity.refreshDownloadProgress();
                return;
        }
    }
}
