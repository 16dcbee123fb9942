/*
 * A home screen that mirrors OneUIActivity. It binds the same sections and logout, with its own
 * MovieDateLongClickListener and MovieUiActionCallback. onCreate shows each section's date. When
 * online, it starts a login check, fetches posters through MultiModeTask, and syncs each section
 * with no saved date. posterRunnable shows a poster and reposts itself every 20 seconds.
 * showNextPoster loads the image into the poster view. blurBackground loads the same URL, stored
 * in currentPoster, into a blur target kept in a field. onDestroy removes every handler's pending
 * callbacks, which ends the poster loop.
 */
package com.norronex.dana.activity.UI;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.R;

import app.config.AppConfig;
import app.core.BaseActivity;
import app.database.DBHelper;
import app.loader.ContentLoadTask;
import app.loader.MultiModeTask;
import app.loader.TaskRunner;
import com.squareup.picasso.Picasso;
import app.model.PosterItem;
import app.progress.BackgroundBlurCallback;
import app.progress.MovieDateCallback;
import app.progress.MovieDateLongClickListener;
import app.progress.MovieUiActionCallback;
import app.session.ActivitySession;
import app.session.ApiClient;
import app.tasks.LoginTask;
import app.util.Utils;
import dialogs.AlertDialogHelper;

/**
 * Home screen with the sections of OneUIActivity over the panel's posters: they are loaded
 * through MultiModeTask mode 4 and shown in turn every 20 seconds, each also blurred into the
 * background.
 */
public class MovieUIActivity extends BaseActivity {

    public ApiClient apiClient;
    public DBHelper database;
    public AlertDialogHelper progressDialog;
    public ProgressBar tvProgressBar, moviesProgressBar, seriesProgressBar;
    public int tvProgress = 0, moviesProgress = 0, seriesProgress = 0;
    /**
     * One per section; all three are cleared in onDestroy.
     */
    public Handler tvHandler = new Handler(), moviesHandler = new Handler(), seriesHandler = new Handler();
    /**
     * Runs posterRunnable; onDestroy clears it so the loop stops with the screen.
     */
    public Handler posterHandler = new Handler();
    public Runnable posterRunnable;
    public Boolean pendingReload = Boolean.FALSE;
    /**
     * Only grows; showNextPoster wraps it with a modulo over the poster list.
     */
    public int posterIndex = 0;
    public String currentPoster;
    /** Picasso holds targets weakly, so the background's target is kept here. */
    public BackgroundBlurCallback backgroundTarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui_movie);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        apiClient = new ApiClient(this);
        database = new DBHelper(this);
        progressDialog = new AlertDialogHelper(this);
        // Same first-open and auto-login marks that OneUIActivity sets.
        apiClient.markFirstOpenDone();
        apiClient.enableAutoLogin();

        tvProgressBar = findViewById(R.id.pb_live);
        moviesProgressBar = findViewById(R.id.pb_movies);
        seriesProgressBar = findViewById(R.id.pb_series);

        OneUIActivity.bindSections(this, new MovieDateLongClickListener(this, 0), new MovieDateLongClickListener(this, 1),
                new MovieDateLongClickListener(this, 2));
        OneUIActivity.bindLogout(this, new MovieUiActionCallback(this, 0));

        // An empty saved date shows the not-synced text instead of a date.
        updateDateView(apiClient.getString("date_tv").isEmpty(), "date_tv", false);
        updateDateView(apiClient.getString("date_movies").isEmpty(), "date_movies", false);
        updateDateView(apiClient.getString("date_series").isEmpty(), "date_series", false);

        // Shows a poster, then reposts itself 20000 ms later; once posted it repeats until
        // onDestroy removes it.
        posterRunnable = () -> {
            showNextPoster();
            posterHandler.postDelayed(posterRunnable, 20000L);
        };
        // Offline, nothing is requested, and the dates shown above stay as they are.
        if (Utils.isNetworkAvailable(this)) {
            new LoginTask(new MovieDateCallback(this, 3), apiClient.buildBaseUrl(),
                    RequestHelper.accountForm(apiClient.getUsername(), apiClient.getPassword())).execute();
            new MultiModeTask(new MovieDateCallback(this, 1), new RequestHelper(this, 25).panelForm("get_posters", "", "", "", "")).execute();
            // Only sections with no saved date sync on open; the others keep their last sync until
            // asked again.
            if (apiClient.getString("date_tv").isEmpty()) {
                syncLiveTv();
            }
            if (apiClient.getString("date_movies").isEmpty()) {
                syncMovies();
            }
            if (apiClient.getString("date_series").isEmpty()) {
                syncSeries();
            }
        }
    }

    /**
     * Shows a section's last sync date (or that it has none, or that its sync failed) and the
     * totals now stored.
     */
    public final void updateDateView(boolean empty, String key, boolean error) {
        OneUIActivity.showDate(this, key, empty, error, apiClient.getString(key));
        // Totals are read from ActivitySession's preferences; a missing total shows 0.
        SharedPreferences cache = new ActivitySession(this).preferences;
        ((TextView) findViewById(R.id.tv_live_count)).setText(Utils.formatCount(cache.getInt("live_size_all", 0)));
        ((TextView) findViewById(R.id.tv_movies_count)).setText(Utils.formatCount(cache.getInt("movie_size_all", 0)));
        ((TextView) findViewById(R.id.tv_series_count)).setText(Utils.formatCount(cache.getInt("series_size_all", 0)));
    }

    /**
     * Shows the next poster; the poster view's callback then blurs it into the background.
     */
    public final void showNextPoster() {
        // With 5 posters and posterIndex 7 this picks index 2; an empty list would divide by zero.
        PosterItem poster = (PosterItem) AppConfig.posters.get(posterIndex % AppConfig.posters.size());
        posterIndex++;
        // Kept so blurBackground loads the same image into the background.
        currentPoster = poster.image;
        ImageView view = findViewById(R.id.iv_poster);
        Picasso.get().load(currentPoster).into(view, new MovieDateCallback(this, 1));
    }

    /**
     * Blurs the poster on show into the background.
     */
    public static void blurBackground(MovieUIActivity activity) {
        // A new target replaces the previous one in the field for each poster.
        activity.backgroundTarget = new BackgroundBlurCallback(activity);
        Picasso.get().load(activity.currentPoster).into(activity.backgroundTarget);
    }

    public final void syncLiveTv() {
        new TaskRunner(this, new MovieDateCallback(this, 0)).execute();
    }

    public final void syncMovies() {
        // ContentLoadTask kind 0 is movies, and syncSeries passes 1.
        new ContentLoadTask(this, new MovieDateCallback(this, 2), 0).execute();
    }

    public final void syncSeries() {
        new ContentLoadTask(this, new MovieDateCallback(this, 4), 1).execute();
    }

    @Override
    public void onDestroy() {
        // Pending posters and section updates are dropped before the activity is destroyed, so
        // none runs on a finished screen.
        posterHandler.removeCallbacksAndMessages(null);
        tvHandler.removeCallbacksAndMessages(null);
        moviesHandler.removeCallbacksAndMessages(null);
        seriesHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }
}
