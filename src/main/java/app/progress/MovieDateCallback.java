/*
 * One listener class whose mode picks which operation it reports on for the movie screen: 0 is the
 * TV date sync, 4 the series sync, 1 the image load reported through onSuccess and onError, and
 * the default branch the movie sync. onStart shows the dialog and starts a slow fill of the
 * matching progress bar. onEnd dismisses the dialog, then either saves the matching date and
 * finishes the bar, or clears the date and hides the bar. The progress runnables it posts take
 * this object as owner and reach the activity's counters and handlers through it.
 */
package app.progress;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.norronex.dana.R;
import com.norronex.dana.activity.UI.MovieUIActivity;

import com.squareup.picasso.Callback;

import listeners.StreamListener;
import listeners.SyncResultListener;
import listeners.UserInfoListener;

import app.session.ApiClient;

public final class MovieDateCallback implements StreamListener, Callback, SyncResultListener, UserInfoListener {
    /**
     * Mode 3 makes onStart do nothing; values other than 0, 1, 3 and 4 take the movie branch in
     * onStart, and every value except 0 and 4 takes it in onEnd.
     */
    public final int mode;
    public final MovieUIActivity activity;

    public MovieDateCallback(MovieUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        // Each sync mode resets its counter to 0 before posting the runnable, so a new sync fills
        // the bar from empty instead of from where the last one stopped.
        switch (mode) {
            case 0:
                activity.progressDialog.show();
                activity.findViewById(R.id.date_progress_time).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.date_sync).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.date_github).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.date_sync_done).setVisibility(View.VISIBLE);
                activity.tvProgressBar.setVisibility(View.VISIBLE);
                activity.tvProgress = 0;
                activity.tvProgressBar.setProgress(activity.tvProgress);
                // The mode-0 runnable adds 1 every 20 ms until the counter reaches 50, so the bar
                // fills halfway in about one second and then waits for onEnd.
                activity.tvHandler.postDelayed(new MovieProgressRunnable(this, 0), 20);
                break;
            case 1:
                activity.findViewById(R.id.date_indeterminate_bar).setVisibility(View.VISIBLE);
                break;
            case 3:
                break;
            case 4:
                activity.progressDialog.show();
                activity.findViewById(R.id.date_sync_series).setVisibility(View.VISIBLE);
                activity.seriesProgressBar.setVisibility(View.VISIBLE);
                activity.seriesProgress = 0;
                activity.seriesProgressBar.setProgress(activity.seriesProgress);
                activity.seriesHandler.postDelayed(new SeriesProgressRunnable(this, 0), 20);
                break;
            default:
                activity.progressDialog.show();
                activity.findViewById(R.id.date_sync_movies).setVisibility(View.VISIBLE);
                activity.moviesProgressBar.setVisibility(View.VISIBLE);
                activity.moviesProgress = 0;
                activity.moviesProgressBar.setProgress(activity.moviesProgress);
                activity.moviesHandler.postDelayed(new MoviesProgressRunnable(this, 0), 20);
                break;
        }
    }

    @Override
    public final void onEnd(String result) {
        ApiClient client;
        String message;
        // Only the exact string "1" counts as success; any other value, such as "0", takes the
        // error branch. result must be non-null, because equals is called on it.
        switch (mode) {
            case 0:
                // The dialog is dismissed before the finishing check, so it closes even when the
                // activity is going away.
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (result.equals("1")) {
                        // Re-applies the current value so the bar shows where the first phase
                        // stopped before the mode-1 runnable carries it on to 100.
                        activity.tvProgressBar.setProgress(activity.tvProgress);
                        // Mode 1 adds 1 every 10 ms, so from 50 it reaches 100 in about half a
                        // second and hides the sync views when the counter hits 99.
                        activity.tvHandler.postDelayed(new MovieProgressRunnable(this, 1), 10);
                        client = activity.apiClient;
                        client.saveDate("date_tv");
                        // The first argument says whether the stored date is still empty after
                        // saving; the last is false here and true in the failure branch.
                        activity.updateDateView(activity.apiClient.getString("date_tv").isEmpty(), "date_tv", false);
                        message = activity.getString(R.string.sync_finished);
                    } else {
                        client = activity.apiClient;
                        // Clearing the stored date also means the long-click listener, which needs
                        // a non-empty date, stops offering a resync for this key.
                        client.clearValue("date_tv");
                        activity.updateDateView(activity.apiClient.getString("date_tv").isEmpty(), "date_tv", true);
                        // Hiding the bar leaves the counter at whatever value the first phase
                        // reached; the next onStart resets it.
                        activity.tvProgressBar.setVisibility(View.GONE);
                        message = activity.getString(R.string.network_error);
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
                break;
            // The series branch mirrors the TV one with the series handler, counter and
            // "date_series" key, but does not re-apply the progress value first.
            case 4:
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (result.equals("1")) {
                        activity.seriesHandler.postDelayed(new SeriesProgressRunnable(this, 1), 10);
                        client = activity.apiClient;
                        client.saveDate("date_series");
                        activity.updateDateView(activity.apiClient.getString("date_series").isEmpty(), "date_series", false);
                        message = activity.getString(R.string.sync_finished);
                    } else {
                        client = activity.apiClient;
                        client.clearValue("date_series");
                        activity.updateDateView(activity.apiClient.getString("date_series").isEmpty(), "date_series", true);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                        message = activity.getString(R.string.network_error);
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
                break;
            // The movie branch, which every mode other than 0 and 4 reaches, uses the movies
            // handler, counter and "date_movies" key.
            default:
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (result.equals("1")) {
                        activity.moviesHandler.postDelayed(new MoviesProgressRunnable(this, 1), 10);
                        client = activity.apiClient;
                        client.saveDate("date_movies");
                        activity.updateDateView(activity.apiClient.getString("date_movies").isEmpty(), "date_movies", false);
                        message = activity.getString(R.string.sync_finished);
                    } else {
                        client = activity.apiClient;
                        client.clearValue("date_movies");
                        activity.updateDateView(activity.apiClient.getString("date_movies").isEmpty(), "date_movies", true);
                        activity.moviesProgressBar.setVisibility(View.GONE);
                        message = activity.getString(R.string.network_error);
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public final void saveAccount(
            String result,
            String updated,
            String latestDate,
            String latestMovie,
            int movieCount,
            String latestRating,
            String series,
            String movie,
            String tv,
            String sites,
            String category,
            String mail,
            boolean isMulti,
            String multiTitle,
            int multiCount,
            String multiRating,
            String multiPos,
            String voucherStatus,
            String voucher,
            String note,
            int membershipId,
            String expiry,
            String customExpiry) {
        // User info is persisted only when the result is exactly "1", and the session is then
        // marked as logged in.
        if (!activity.isFinishing()
                && result.equals("1")) {
            activity.apiClient.setLoginDetails(updated, latestDate,
                    latestMovie, movieCount, latestRating, series, movie, tv,
                    sites, category, isMulti, multiTitle, multiCount,
                    multiRating, multiPos, voucherStatus, voucher, note, membershipId,
                    expiry, customExpiry);
            activity.apiClient.markLogged();
        }
    }

    @Override
    public final void onCancel(String message) {
        ApiClient client;
        // Cancellation acts on the TV sync whatever the mode: it clears "date_tv", refreshes that
        // date view with the failure flag set, shows the message and hides only the TV bar.
        // message must be non-null.
        if (!activity.isFinishing()) {
            client = activity.apiClient;
            client.clearValue("date_tv");
            // Both branches pass true as the last argument; only the first argument follows
            // whether the stored value is empty.
            if (activity.apiClient.getString("date_tv").isEmpty()) {
                activity.updateDateView(true, "date_tv", true);
            } else {
                activity.updateDateView(false, "date_tv", true);
            }
            Context context = activity;
            if (message.isEmpty()) {
                message = "";
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            activity.tvProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onError(Exception exception) {
        // A failed image load only hides the indeterminate bar, and no blur is applied.
        activity.findViewById(R.id.date_indeterminate_bar).setVisibility(View.GONE);
    }

    @Override
    public final void onSuccess() {
        // The poster is blurred into the background before the indeterminate bar is hidden.
        MovieUIActivity.blurBackground(activity);
        activity.findViewById(R.id.date_indeterminate_bar).setVisibility(View.GONE);
    }
}
