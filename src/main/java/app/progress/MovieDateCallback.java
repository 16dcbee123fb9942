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

/**
 * One class for several listener roles; mode picks the category: 0 live TV, 4 series, 1 the
 * indeterminate bar, 3 nothing, and anything else movies.
 */
public final class MovieDateCallback implements StreamListener, Callback, SyncResultListener, UserInfoListener {
    public final int mode;
    public final MovieUIActivity activity;

    public MovieDateCallback(MovieUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        MovieUIActivity mA;
        switch (mode) {
            case 0:
                mA = activity;
                mA.progressDialog.show();
                mA.findViewById(R.id.date_progress_time).setVisibility(View.VISIBLE);
                mA.findViewById(R.id.date_sync).setVisibility(View.VISIBLE);
                mA.findViewById(R.id.date_github).setVisibility(View.VISIBLE);
                mA.findViewById(R.id.date_sync_done).setVisibility(View.VISIBLE);
                mA.tvProgressBar.setVisibility(View.VISIBLE);
                // Progress is reset before posting, so a repeated sync starts the creeping
                // animation from 0.
                mA.tvProgress = 0;
                mA.tvProgressBar.setProgress(mA.tvProgress);
                mA.tvHandler.postDelayed(new MovieProgressRunnable(this, 0), 20);
                break;
            case 1:
                activity.findViewById(R.id.date_indeterminate_bar).setVisibility(View.VISIBLE);
                break;
            case 3:
                break;
            case 4:
                mA = activity;
                mA.progressDialog.show();
                mA.findViewById(R.id.date_sync_series).setVisibility(View.VISIBLE);
                mA.seriesProgressBar.setVisibility(View.VISIBLE);
                mA.seriesProgress = 0;
                mA.seriesProgressBar.setProgress(mA.seriesProgress);
                mA.seriesHandler.postDelayed(new SeriesProgressRunnable(this, 0), 20);
                break;
            default:
                mA = activity;
                mA.progressDialog.show();
                mA.findViewById(R.id.date_sync_movies).setVisibility(View.VISIBLE);
                mA.moviesProgressBar.setVisibility(View.VISIBLE);
                mA.moviesProgress = 0;
                mA.moviesProgressBar.setProgress(mA.moviesProgress);
                mA.moviesHandler.postDelayed(new MoviesProgressRunnable(this, 0), 20);
                break;
        }
    }

    @Override
    public final void onEnd(String result) {
        MovieUIActivity mA = activity;
        ApiClient client;
        String message;
        switch (mode) {
            case 0:
                mA.progressDialog.dismiss();
                // The dialog is dismissed even when the activity is finishing, but views and
                // toasts are touched only while it is live.
                if (!mA.isFinishing()) {
                    if (result.equals("1")) {
                        mA.tvProgressBar.setProgress(mA.tvProgress);
                        // The finishing runnable carries on from the value the creeping phase
                        // reached, usually 50, up to 100.
                        mA.tvHandler.postDelayed(new MovieProgressRunnable(this, 1), 10);
                        client = mA.apiClient;
                        client.saveDate("date_tv");
                        // The stored date is read back after the save, so the view shows whatever
                        // the client now holds.
                        mA.updateDateView(mA.apiClient.getString("date_tv").isEmpty(), "date_tv", false);
                        message = mA.getString(R.string.sync_finished);
                    } else {
                        client = mA.apiClient;
                        client.clearValue("date_tv");
                        mA.updateDateView(mA.apiClient.getString("date_tv").isEmpty(), "date_tv", true);
                        mA.tvProgressBar.setVisibility(View.GONE);
                        message = mA.getString(R.string.network_error);
                    }
                    Toast.makeText(mA, message, Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                mA.progressDialog.dismiss();
                if (!mA.isFinishing()) {
                    if (result.equals("1")) {
                        mA.seriesHandler.postDelayed(new SeriesProgressRunnable(this, 1), 10);
                        client = mA.apiClient;
                        client.saveDate("date_series");
                        mA.updateDateView(mA.apiClient.getString("date_series").isEmpty(), "date_series", false);
                        message = mA.getString(R.string.sync_finished);
                    } else {
                        client = mA.apiClient;
                        client.clearValue("date_series");
                        mA.updateDateView(mA.apiClient.getString("date_series").isEmpty(), "date_series", true);
                        mA.seriesProgressBar.setVisibility(View.GONE);
                        message = mA.getString(R.string.network_error);
                    }
                    Toast.makeText(mA, message, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                mA.progressDialog.dismiss();
                if (!mA.isFinishing()) {
                    if (result.equals("1")) {
                        mA.moviesHandler.postDelayed(new MoviesProgressRunnable(this, 1), 10);
                        client = mA.apiClient;
                        client.saveDate("date_movies");
                        mA.updateDateView(mA.apiClient.getString("date_movies").isEmpty(), "date_movies", false);
                        message = mA.getString(R.string.sync_finished);
                    } else {
                        client = mA.apiClient;
                        client.clearValue("date_movies");
                        mA.updateDateView(mA.apiClient.getString("date_movies").isEmpty(), "date_movies", true);
                        mA.moviesProgressBar.setVisibility(View.GONE);
                        message = mA.getString(R.string.network_error);
                    }
                    Toast.makeText(mA, message, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public final void saveDates(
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
        MovieUIActivity mA;
        ApiClient client;
        if (!activity.isFinishing()) {
            mA = activity;
            client = mA.apiClient;
            // Clearing the date should leave it empty, but the branch below still reads it back to
            // cover a non-empty value.
            client.clearValue("date_tv");
            if (activity.apiClient.getString("date_tv").isEmpty()) {
                activity.updateDateView(true, "date_tv", true);
            } else {
                activity.updateDateView(false, "date_tv", true);
            }
            Context context = activity;
            // The passed string itself is shown as the toast.
            if (message.isEmpty()) {
                message = "";
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            mA = activity;
            mA.tvProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onError(Exception exception) {
        activity.findViewById(R.id.date_indeterminate_bar).setVisibility(View.GONE);
    }

    @Override
    public final void onSuccess() {
        MovieUIActivity mA = activity;
        // Content is reloaded before the indeterminate bar is hidden.
        MovieUIActivity.reloadContent(mA);
        mA = activity;
        mA.findViewById(R.id.date_indeterminate_bar).setVisibility(View.GONE);
    }
}
