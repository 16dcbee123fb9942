package com.norronex.dana.activity;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.norronex.dana.R;

import java.util.ArrayList;

import app.core.DownloadHandler;
import app.core.DownloadWorker;
import app.listeners.NotificationHelper;
import app.model.DownloadItem;
import cache.MovieDownloader;
import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Downloads the queued movies one after another into the app's files, with a progress
 * notification on channel download_ch_1. The queue is five parallel lists, head first, that
 * RequestHelper.addDownload fills: items, fileNames, urls, folders and downloadList (whose
 * progress the details screen shows). ACTION_STOP cancels the running download; the rest of the
 * queue is then dropped.
 */
public class DownloadService extends Service {
    public static final String ACTION_STOP = "com.mydownload.action.STOP";
    public static final int NOTIFICATION_ID = 101;
    public static final OkHttpClient client = new OkHttpClient();

    public static ArrayList items = new ArrayList();
    public static ArrayList fileNames = new ArrayList();
    public static ArrayList urls = new ArrayList();
    public static ArrayList folders = new ArrayList();
    public static ArrayList<DownloadItem> downloadList = new ArrayList<>();

    public MovieDownloader downloader;
    public DownloadHandler handler;
    public volatile boolean finished = true;
    public volatile Boolean stopped = Boolean.FALSE;
    public Thread worker;
    public volatile Call call;
    public NotificationManager notifications;

    @Override
    public void onCreate() {
        super.onCreate();
        downloader = new MovieDownloader(this);
        handler = new DownloadHandler(this, Looper.getMainLooper(), 1);
        notifications = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifications.createNotificationChannel(NotificationHelper.createDownloadChannel());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            stopped = Boolean.TRUE;
            if (finished) {
                endRun();
            } else if (call != null) {
                call.cancel();
            }
        } else if (finished && !urls.isEmpty()) {
            finished = false;
            stopped = Boolean.FALSE;
            worker = new Thread(new DownloadWorker(21, this));
            worker.start();
        }
        return START_NOT_STICKY;
    }

    /** Messages 0 and 1: the percent of the movie at the head of the queue. */
    public final void showProgress(int percent) {
        if (downloadList.isEmpty()) {
            return;
        }
        DownloadItem item = downloadList.get(0);
        item.progress = percent;
        notifications.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, "download_ch_1")
                .setSmallIcon(R.drawable.ic_download)
                .setContentTitle(item.title)
                .setContentText(percent + "%")
                .setProgress(100, percent, false)
                .setOngoing(true)
                .build());
    }

    /** Message 2: the run ended; what is still queued after a stop or a failure is dropped. */
    public final void endRun() {
        items.clear();
        fileNames.clear();
        urls.clear();
        folders.clear();
        downloadList.clear();
        notifications.cancel(NOTIFICATION_ID);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
