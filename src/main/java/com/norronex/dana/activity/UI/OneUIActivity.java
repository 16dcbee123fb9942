package com.norronex.dana.activity.UI;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.util.Dialogs;
import com.norronex.dana.R;
import com.norronex.dana.activity.CatchUpActivity;
import com.norronex.dana.activity.CategoriesActivity;
import com.norronex.dana.activity.DownloadActivity;
import com.norronex.dana.activity.InterstitialActivity;
import com.norronex.dana.activity.LiveTvActivity;
import com.norronex.dana.activity.MovieActivity;
import com.norronex.dana.activity.MultipleScreenActivity;
import com.norronex.dana.activity.NotificationsActivity;
import com.norronex.dana.activity.ProfileActivity;
import com.norronex.dana.activity.RadioActivity;
import com.norronex.dana.activity.SeriesActivity;
import com.norronex.dana.activity.SettingActivity;

import app.clicklisteners.ApplyCallback;
import app.clicklisteners.DismissAndRunClickListener;
import app.core.BaseActivity;
import app.database.DBHelper;
import app.listeners.ActionHandler;
import app.loader.ContentLoadTask;
import app.loader.TaskRunner;
import app.progress.DateCountTask;
import app.progress.DateSyncCallback;
import app.progress.OneUiActionCallback;
import app.progress.OneUiDateLongClickListener;
import app.session.ActivitySession;
import app.session.ApiClient;
import app.tasks.LoginTask;
import app.util.Utils;
import dialogs.AlertDialogHelper;

/**
 * Home screen with the live TV, movies and series sections: each shows its total and the date of
 * its last sync, syncs on first open (live through TaskRunner, movies and series through
 * ContentLoadTask) and again after a long press on it is confirmed. The account is checked with
 * its server on every open. The other buttons open the app's screens, and logout goes back to the
 * saved accounts.
 */
public class OneUIActivity extends BaseActivity {

    public ApiClient apiClient;
    public ActivitySession session;
    public DBHelper database;
    public AlertDialogHelper loadingDialog;
    public TextView liveCountView, moviesCountView, seriesCountView;
    public ProgressBar tvProgressBar, moviesProgressBar, seriesProgressBar;
    public int tvProgress = 0, moviesProgress = 0, seriesProgress = 0;
    public Handler tvHandler = new Handler(), moviesHandler = new Handler(), seriesHandler = new Handler();
    /** The home's look; BlackPantherActivity has its own. */
    public int layout = R.layout.activity_ui_one;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        apiClient = new ApiClient(this);
        session = new ActivitySession(this);
        database = new DBHelper(this);
        loadingDialog = new AlertDialogHelper(this);
        apiClient.markFirstOpenDone();
        apiClient.enableAutoLogin();

        liveCountView = findViewById(R.id.tv_live_count);
        moviesCountView = findViewById(R.id.tv_movies_count);
        seriesCountView = findViewById(R.id.tv_series_count);
        tvProgressBar = findViewById(R.id.pb_live);
        moviesProgressBar = findViewById(R.id.pb_movies);
        seriesProgressBar = findViewById(R.id.pb_series);

        bindSections(this, new OneUiDateLongClickListener(this, 0), new OneUiDateLongClickListener(this, 1),
                new OneUiDateLongClickListener(this, 2));
        bindLogout(this, new OneUiActionCallback(this, 0));

        updateDateState(apiClient.getString("date_tv").isEmpty(), "date_tv", false);
        updateDateState(apiClient.getString("date_movies").isEmpty(), "date_movies", false);
        updateDateState(apiClient.getString("date_series").isEmpty(), "date_series", false);

        if (Utils.isNetworkAvailable(this)) {
            new LoginTask(new DateSyncCallback(this, 0), apiClient.buildBaseUrl(),
                    RequestHelper.accountForm(apiClient.getUsername(), apiClient.getPassword())).execute();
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
     * Wires the sections and the entries to the app's screens of a home layout: a tap on a
     * section opens its screen, a long press on its date asks to sync it again.
     */
    public static void bindSections(Activity home, View.OnLongClickListener live, View.OnLongClickListener movies,
                                    View.OnLongClickListener series) {
        open(home, R.id.ll_live, LiveTvActivity.class);
        open(home, R.id.ll_movies, MovieActivity.class);
        open(home, R.id.ll_series, SeriesActivity.class);
        home.findViewById(R.id.tv_date_live).setOnLongClickListener(live);
        home.findViewById(R.id.tv_date_movies).setOnLongClickListener(movies);
        home.findViewById(R.id.tv_date_series).setOnLongClickListener(series);
        open(home, R.id.ll_epg, CategoriesActivity.class);
        open(home, R.id.ll_catch_up, CatchUpActivity.class);
        open(home, R.id.ll_multi_screen, MultipleScreenActivity.class);
        open(home, R.id.ll_radio, RadioActivity.class);
        open(home, R.id.ll_downloads, DownloadActivity.class);
        open(home, R.id.ll_notifications, NotificationsActivity.class);
        open(home, R.id.ll_profile, ProfileActivity.class);
        open(home, R.id.ll_settings, SettingActivity.class);
        // Radio shows when the panel enables it for this kind of sign-in.
        home.findViewById(R.id.ll_radio).setVisibility(new ApiClient(home).isRadioEnabled() ? View.VISIBLE : View.GONE);
        // The panel's popup, when it has one (ActionHandler's popup role).
        new ActionHandler(home, 0);
    }

    /** Logout asks first; yes logs out through the home's callback. */
    public static void bindLogout(Activity home, ApplyCallback logout) {
        home.findViewById(R.id.ll_logout).setOnClickListener(v ->
                Dialogs.prompt(home, R.string.home_logout_prompt, new DismissAndRunClickListener(logout, 0)));
    }

    /** Each screen opened counts towards the panel's ad (InterstitialActivity.countSession). */
    private static void open(Activity home, int id, Class<?> screen) {
        home.findViewById(id).setOnClickListener(v -> {
            home.startActivity(new Intent(home, screen));
            InterstitialActivity.countSession(home);
        });
    }

    /**
     * Shows a section's last sync date (or that it has none, or that its sync failed) and the
     * totals now stored.
     */
    public final void updateDateState(boolean empty, String key, boolean error) {
        showDate(this, key, empty, error, apiClient.getString(key));
        new DateCountTask(this).execute();
    }

    public static void showDate(Activity home, String key, boolean empty, boolean error, String date) {
        int id = key.equals("date_tv") ? R.id.tv_date_live : key.equals("date_movies") ? R.id.tv_date_movies : R.id.tv_date_series;
        ((TextView) home.findViewById(id)).setText(error ? home.getString(R.string.home_sync_failed)
                : empty ? home.getString(R.string.home_not_synced) : date);
    }

    public final void syncLiveTv() {
        new TaskRunner(this, new DateSyncCallback(this, 3)).execute();
    }

    public final void syncMovies() {
        new ContentLoadTask(this, new DateSyncCallback(this, 2), 0).execute();
    }

    public final void syncSeries() {
        new ContentLoadTask(this, new DateSyncCallback(this, 1), 1).execute();
    }

    @Override
    public void onDestroy() {
        tvHandler.removeCallbacksAndMessages(null);
        moviesHandler.removeCallbacksAndMessages(null);
        seriesHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        super.onDestroy();
    }
}
