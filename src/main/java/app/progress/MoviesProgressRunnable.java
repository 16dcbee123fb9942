package app.progress;

import android.view.View;

import com.norronex.dana.R;
import com.norronex.dana.activity.UI.MovieUIActivity;

/**
 * Movies counterpart of the progress runnables, driven by moviesProgress and moviesHandler.
 */
public final class MoviesProgressRunnable implements Runnable {
    public final int mode;
    public final MovieDateCallback owner;

    public MoviesProgressRunnable(MovieDateCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        MovieUIActivity mA;
        switch (mode) {
            case 0:
                mA = owner.activity;
                // Mode 0 moves to 50 in 20 ms steps, about one second from 0.
                if (mA.moviesProgress < 50) {
                    mA.moviesProgress += 1;
                    mA.moviesProgressBar.setProgress(mA.moviesProgress);
                    owner.activity.moviesHandler.postDelayed(this, 20);
                    break;
                }
                break;
            default:
                mA = owner.activity;
                // The finishing phase runs to 100 at 10 ms per step; the views are hidden once the
                // count reaches 99.
                if (mA.moviesProgress < 100) {
                    mA.moviesProgress += 1;
                    mA.moviesProgressBar.setProgress(mA.moviesProgress);
                    mA = owner.activity;
                    if (mA.moviesProgress == 99) {
                        owner.activity.findViewById(R.id.date_sync_movies).setVisibility(View.GONE);
                        owner.activity.moviesProgressBar.setVisibility(View.GONE);
                    }
                    owner.activity.moviesHandler.postDelayed(this, 10);
                    break;
                }
                break;
        }
    }
}
