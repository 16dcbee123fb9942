/*
 * Handles the buttons on the movie details screen, with one listener per button and index choosing
 * its action. Every action works on DetailsMovieActivity's public state: the favorite store, the
 * loaded MovieInfo used for play and download, the MovieDetails used for trailer and report, and
 * the prefs from which the stream URL is built. Play and download do nothing until MovieInfo is
 * loaded, and the report button waits on MovieDetails. Downloads are queued on the activity's
 * vodService, and a posted DetailsMovieRefreshRunnable then refreshes the progress view.
 */
package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.norronex.dana.R;
import com.norronex.dana.activity.DetailsMovieActivity;
import com.norronex.dana.activity.DownloadService;
import com.norronex.dana.activity.PlayerMovieActivity;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.database.DBHelper;
import app.model.DownloadItem;
import app.model.FavoriteItem;
import app.model.MovieDetails;
import app.model.MovieInfo;
import app.permission.PermissionRequester;
import app.reports.ReportDialog;
import app.util.Utils;

/**
 * index picks the action: 0 close, 1 toggle favorite, 2 play, 3 trailer, 4 report, 5 stop
 * downloads, anything else starts a download.
 */
public final class DetailsMovieClickListener implements View.OnClickListener {


    public final int index;
    public final DetailsMovieActivity activity;


    public DetailsMovieClickListener(DetailsMovieActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }


    private void favorite() {
        DetailsMovieActivity detailsMovieActivity = this.activity;
        // Toggles the favorite. An existing fav_movie row for streamId is removed; otherwise a new
        // FavoriteItem is added. The icon and toast follow the branch taken.
        if (Boolean.TRUE.equals(detailsMovieActivity.favoriteStore.isFavorite("fav_movie", detailsMovieActivity.streamId))) {
            DBHelper dbHelper = detailsMovieActivity.favoriteStore;
            String streamId = detailsMovieActivity.streamId;
            try {
                // isFavorite is checked again before the delete. A failing delete is only logged,
                // yet the icon and toast still switch to "removed".
                if (Boolean.TRUE.equals(dbHelper.isFavorite("fav_movie", streamId))) {
                    dbHelper.db.delete("fav_movie", "stream_id=?", new String[]{streamId});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            detailsMovieActivity.favoriteButton.setImageResource(R.drawable.ic_favorite_not);
            Toast.makeText(detailsMovieActivity, detailsMovieActivity.getString(R.string.fav_del), Toast.LENGTH_SHORT).show();
            return;
        }
        FavoriteItem favoriteItem = new FavoriteItem(detailsMovieActivity.streamName, detailsMovieActivity.streamId, detailsMovieActivity.streamIcon, detailsMovieActivity.streamRating, "");
        detailsMovieActivity.favoriteStore.addFavorite("fav_movie", favoriteItem, 0);
        detailsMovieActivity.favoriteButton.setImageResource(R.drawable.ic_favorite_added);
        Toast.makeText(detailsMovieActivity, detailsMovieActivity.getString(R.string.fav_add), Toast.LENGTH_SHORT).show();
    }


    private void download() {
        String message;
        DetailsMovieActivity detailsMovieActivity = this.activity;
        // Without storage permission, the else branch calls hasStoragePermission again and the
        // click does nothing more.
        if (Boolean.TRUE.equals(detailsMovieActivity.hasStoragePermission())) {
            MovieInfo movieInfo = detailsMovieActivity.downloadItem;
            // With no MovieInfo loaded, the click does nothing, not even a toast.
            if (movieInfo != null) {
                // An item that is already downloading gets only the downloading toast.
                if (movieInfo.isDownloading) {
                    message = detailsMovieActivity.getResources().getString(R.string.downloading);
                } else {
                    Boolean allowed;
                    // Android 13+ phones need the notification permission to show download progress.
                    if (Utils.isTvBox(detailsMovieActivity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(detailsMovieActivity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        allowed = Boolean.TRUE;
                    } else {
                        // When the notification permission is missing, it is requested and this
                        // click ends; the user has to tap again after granting it.
                        PermissionRequester.requestPermissions(detailsMovieActivity, new String[]{Manifest.permission.POST_NOTIFICATIONS});
                        allowed = Boolean.FALSE;
                    }
                    if (!Boolean.TRUE.equals(allowed)) {
                        return;
                    }
                    MovieInfo movieInfo2 = detailsMovieActivity.downloadItem;
                    String extension = movieInfo2.extension;
                    // isDownloaded checks streamId with the file name built from the extension.
                    // Only an explicit FALSE starts a download; TRUE or null fall through to the
                    // "already downloaded" toast.
                    Boolean movieDownload = detailsMovieActivity.favoriteStore.isDownloaded(detailsMovieActivity.streamId, Utils.buildFileName(extension));
                    if (Boolean.FALSE.equals(movieDownload)) {
                        try {
                            // Set before queueing so a second tap shows the downloading toast, and
                            // reset if queueing throws.
                            detailsMovieActivity.downloadItem.isDownloading = Boolean.TRUE;
                            // The source URL has the form baseUrl +
                            // movie/<username>/<password>/<streamId>.<extension>; for example,
                            // stream 42 with extension mkv ends in movie/u/p/42.mkv.
                            String source = detailsMovieActivity.prefs.buildBaseUrl() + "movie/" + detailsMovieActivity.prefs.getUsername() + "/" + detailsMovieActivity.prefs.getPassword() + "/" + detailsMovieActivity.streamId + "." + detailsMovieActivity.downloadItem.extension;
                            detailsMovieActivity.vodService.addDownload(new DownloadItem(detailsMovieActivity.streamName, detailsMovieActivity.streamId, detailsMovieActivity.streamIcon, source, Utils.buildFileName(detailsMovieActivity.downloadItem.extension)));
                            Handler handler = new Handler();
                            DetailsMovieRefreshRunnable downloadRunnable = new DetailsMovieRefreshRunnable(detailsMovieActivity, 1);
                            // Posting with zero delay runs refreshDownloadProgress on a later loop
                            // turn, after this click handler has returned.
                            handler.postDelayed(downloadRunnable, 0L);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            detailsMovieActivity.downloadItem.isDownloading = Boolean.FALSE;
                            return;
                        }
                    }
                    message = detailsMovieActivity.getResources().getString(R.string.item_download);
                }
                Toast.makeText(detailsMovieActivity, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            detailsMovieActivity.hasStoragePermission();
        }
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (index)
        {
            case 0:
                close();
                return;
            case 1:
                favorite();
                return;
            case 2:
                MovieInfo vod = activity.downloadItem;
                if (vod != null) {
                    // Stream id, name and container come from the loaded MovieInfo, while rating
                    // and icon come from the activity's own fields.
                    Intent intent = new Intent(activity, PlayerMovieActivity.class);
                    intent.putExtra("stream_id", vod.streamId);
                    intent.putExtra("movie_name", vod.name);
                    intent.putExtra("container", vod.extension);
                    intent.putExtra("stream_rating", activity.streamRating);
                    intent.putExtra("stream_icon", activity.streamIcon);
                    activity.startActivity(intent);
                    return;
                }
                return;
            case 3:
                watchTrailer();
                return;
            case 4:
                MovieDetails details = activity.movieDetails;
                if (details != null) {
                    // The report is titled "Movies - " followed by the details name.
                    new ReportDialog(activity).show("Movies - " + details.name);
                    return;
                }
                return;
            case 5:
                try {
                    ArrayList arrayList = DownloadService.downloadList;
                    // The stop intent is sent only while DownloadService's static downloadList has
                    // entries; any exception is logged.
                    if (arrayList == null || arrayList.isEmpty()) {
                        return;
                    }
                    Intent intent = new Intent(activity, DownloadService.class);
                    intent.setAction("com.mydownload.action.STOP");
                    activity.startService(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // Any index outside 0 to 5 starts a download.
                download();
                return;
        }
    }

    private void watchTrailer() {
        // This acts only while the info panel is hidden. It shows the panel and extracts the
        // trailer; with no trailer it restores the player view.
        if (activity.findViewById(R.id.movieInfo).getVisibility() == View.GONE) {
            activity.findViewById(R.id.videoPlayer).setVisibility(View.GONE);
            activity.findViewById(R.id.movieInfo).setVisibility(View.VISIBLE);
            MovieDetails movieInfo = activity.movieDetails;
            // A null details object or an empty youtubeTrailer id takes the else branch. Otherwise
            // the id is appended to a YouTube watch URL and passed to TrailerExtractor, which gets
            // the activity as both of its first two arguments.
            if (movieInfo != null && !movieInfo.youtubeTrailer.isEmpty()) {
                String url = "https://www.youtube.com/watch?v=" + activity.movieDetails.youtubeTrailer;
                new TrailerExtractor(activity, activity).extract(url, true, true);
            }
            else {
                activity.findViewById(R.id.videoPlayer).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.movieInfo).setVisibility(View.GONE);
                com.norronex.dana.util.Dialogs.toast(activity, "No YouTube trailer available", Toast.LENGTH_SHORT);
            }
        }
    }

    private void close() {
        DetailsMovieActivity detailsMovieActivity = this.activity;
        detailsMovieActivity.finish();
    }
}
