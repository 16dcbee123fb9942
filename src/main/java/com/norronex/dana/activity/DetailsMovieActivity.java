/*
 * Shows a movie's details using the stream id, name, icon and rating passed in the intent.
 * onCreate requests the info once through a MultiModeTask with ActionHandler index 1.
 * refreshDownloadProgress looks up this stream in the static DownloadService.downloadList to show
 * its progress and the stop button, then reposts progressRunnable one second later. That poll is
 * removed in onPause and restarted in onResume when downloadItem is set. hasStoragePermission
 * chooses the storage permission by API level and requests it when it is missing. The favorite
 * label is read from the DBHelper at creation.
 */
package com.norronex.dana.activity;

import app.permission.PermissionRequester;

import app.listeners.ActionHandler;
import app.listeners.DetailsMovieClickListener;
import app.listeners.DetailsMovieRefreshRunnable;

import androidx.core.content.ContextCompat;

import app.loader.MultiModeTask;

import app.model.MovieDetails;
import app.model.MovieInfo;

import app.database.DBHelper;

import app.window.WindowHelper;

import dialogs.AlertDialogHelper;

import app.util.Utils;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.util.Dialogs;
import com.norronex.dana.R;

import app.core.BaseActivity;

import app.session.ApiClient;

public class DetailsMovieActivity extends BaseActivity {

    public int retryCount = 0;
    /**
     * Theme background resource, used for both the loader image and the loader logo.
     */
    public int imageResId;

    public String streamId;
    public String streamName;
    public String streamIcon;
    public String streamRating;

    public RequestHelper vodService;
    public LinearLayout detailsLayout;
    public FrameLayout overlayContainer;
    public ImageView backdropView, favoriteButton, downloadIcon, stopDownloadButton;
    public ImageView starView1, starView2, starView3, starView4, starView5;
    public TextView titleView, plotView, castView, genreView, releaseView, ratingView, durationView;
    public ProgressBar downloadProgress;
    public AlertDialogHelper loadingDialog;
    public ApiClient prefs;
    public DBHelper favoriteStore;
    public MovieInfo downloadItem;
    public MovieDetails movieDetails;

    /**
     * Sends get_vod_info for streamId with the stored username and password only when a network is
     * available; otherwise a short toast is shown and no request is made.
     */
    public final void loadVodInfo() {
        if (Utils.isNetworkAvailable(this)) {
            new MultiModeTask(this,
                    new ActionHandler(1, this),
                    vodService.itemForm("get_vod_info", "vod_id", streamId, prefs.getUsername(), prefs.getPassword()))
                    .execute(new String[] {});
        } else {
            Dialogs.toast(this, getString(R.string.error_no_internet), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Hides whichever loader is in use: with shimmer details on, the overlay container is emptied
     * and hidden; otherwise the loading dialog is dismissed if it is showing.
     */
    public static void hideLoader(DetailsMovieActivity activity) {
        if (Boolean.TRUE.equals(activity.prefs.isShimmerDetails())) {
            activity.overlayContainer.setVisibility(View.GONE);
            activity.overlayContainer.removeAllViews();
        } else if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

// For permission

    public final Boolean hasStoragePermission() {
        // Returns true only when the permission for this API level is already granted; a missing
        // one is requested and false is returned. Android 13 and up checks READ_MEDIA_VIDEO,
        // Android 10 to 12 checks READ_EXTERNAL_STORAGE, and below that WRITE_EXTERNAL_STORAGE is
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            PermissionRequester.requestPermissions(this, new String[] {Manifest.permission.READ_MEDIA_VIDEO});
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            PermissionRequester.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE});
        }
        else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before Android 6, permissions are granted at install time, so this branch returns
            // true without a request.
            return true;
        } else {
            PermissionRequester.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
        return false;
    }

// For progress

    public final Handler handler = new Handler();
    /**
     * Runnable index 0, removed and reposted by refreshDownloadProgress so that only one poll is
     * pending on handler.
     */
    public final DetailsMovieRefreshRunnable progressRunnable = new DetailsMovieRefreshRunnable(this, 0);

    public final void refreshDownloadProgress() {
        try {
            // Finds this stream by matching streamId. For example, a list with entries for streams
            // 7 and 12 and a streamId of 12 gives index 1, and that entry's progress is shown. No
            // match, an empty list or a null list hides the bar and the stop button.
            boolean isDownloading = DownloadService.downloadList != null && !DownloadService.downloadList.isEmpty();

            if (isDownloading) {
                int index = -1;
                boolean found = false;
                for (int i = 0; i < DownloadService.downloadList.size(); i++) {
                    if (streamId.equals(DownloadService.downloadList.get(i).streamId)) {
                        found = true;
                        index = i;
                        break;
                    }
                }
                isDownloading = found;

                if (isDownloading) {
                    // Marks the loaded item as downloading while a matching entry exists.
                    if (downloadItem != null) downloadItem.isDownloading = true;

                    try {
                        // Both views are made visible together, only on the first tick after they
                        // were hidden.
                        if (downloadProgress.getVisibility() == View.GONE) {
                            downloadProgress.setVisibility(View.VISIBLE);
                            stopDownloadButton.setVisibility(View.VISIBLE);
                        }

                        downloadProgress.setProgress(DownloadService.downloadList.get(index).progress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    downloadProgress.setVisibility(View.GONE);
                    stopDownloadButton.setVisibility(View.GONE);
                }
            } else {
                downloadProgress.setVisibility(View.GONE);
                stopDownloadButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure here returns before rescheduling, which stops polling until
            // refreshDownloadProgress is called again, for example from onResume.
            return;
        }

        try {
            // Removing first keeps a single pending callback even when this is called from several
            // places; the next tick comes one second later.
            handler.removeCallbacks(progressRunnable);
            handler.postDelayed(progressRunnable, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

// Activity methods

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_movie);

        // Always landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);

        imageResId = Utils.getThemeBackground(this);
        ((ImageView) findViewById(R.id.loader_image)).setImageResource(imageResId);
        ((ImageView) findViewById(R.id.loader_logo)).setImageResource(imageResId);

        findViewById(R.id.btn_back).setOnClickListener(new DetailsMovieClickListener(this, 0));

        if (Utils.isTvBox(this)) {
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }

        loadingDialog = new AlertDialogHelper(this);

        // Each extra is null when it is absent; streamId is used for the info request, the
        // favorite lookup and the download matching.
        streamId = getIntent().getStringExtra("stream_id");
        streamName = getIntent().getStringExtra("stream_name");
        streamIcon = getIntent().getStringExtra("stream_icon");
        streamRating = getIntent().getStringExtra("stream_rating");

        vodService = new RequestHelper(this, 25);
        favoriteStore = new DBHelper(this);
        prefs = new ApiClient(this);

        detailsLayout = findViewById(R.id.details_layout);
        overlayContainer = findViewById(R.id.overlay_container);
        backdropView = findViewById(R.id.backdrop_view);
        titleView = findViewById(R.id.title_view);
        favoriteButton = findViewById(R.id.btn_favorite);
        downloadIcon = findViewById(R.id.download_icon);
        downloadProgress = findViewById(R.id.download_progress);
        stopDownloadButton = findViewById(R.id.btn_stop_download);
        plotView = findViewById(R.id.plot_view);
        castView = findViewById(R.id.cast_view);
        genreView = findViewById(R.id.genre_view);
        releaseView = findViewById(R.id.release_date_view);
        ratingView = findViewById(R.id.rating_view);
        durationView = findViewById(R.id.duration_view);
        starView1 = findViewById(R.id.star1);
        starView2 = findViewById(R.id.star2);
        starView3 = findViewById(R.id.star3);
        starView4 = findViewById(R.id.star4);
        starView5 = findViewById(R.id.star5);

        favoriteButton.setOnClickListener(new DetailsMovieClickListener(this,1));

        ((TextView) findViewById(R.id.favorite_text)).setText(Boolean.TRUE.equals(favoriteStore.isFavorite("fav_movie", streamId)) ? R.string.remove_favorite : R.string.add_favorite);

        findViewById(R.id.btn_play).setOnClickListener(new DetailsMovieClickListener(this, 2));
        findViewById(R.id.btn_trailer).setOnClickListener(new DetailsMovieClickListener(this, 3));
        findViewById(R.id.btn_share).setOnClickListener(new DetailsMovieClickListener(this, 4));

        // Requested after every view is bound and every listener is set.
        loadVodInfo();

        if (Utils.isTvBox(this)) {
            findViewById(R.id.btn_play).requestFocus();
        }

        // Listener index 5 goes on the stop button, which stays hidden until a matching download
        // is found.
        stopDownloadButton.setOnClickListener(new DetailsMovieClickListener(this, 5));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 1 and 103 only show a toast on denial or an empty result; a granted result needs
        // no action here.
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getResources().getString(R.string.denied), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 103) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getResources().getString(R.string.denied), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;
                case KeyEvent.KEYCODE_HOME:
                    Utils.goHome(this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        try {
            // Stops the one-second poll while the activity is paused.
            handler.removeCallbacks(progressRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /** Polling stopped at pause starts again once the movie's info has been shown. */
    @Override
    public final void onResume() {
        super.onResume();
        if (downloadItem != null) {
            refreshDownloadProgress();
        }
    }
}
