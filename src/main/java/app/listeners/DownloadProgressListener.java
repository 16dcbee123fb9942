/*
 * Forwards download progress from a worker to the download service's handler, taking a different
 * route depending on the calling thread. On the main thread, onProgress sends the whole-number
 * percent straight to the service handler. On any other thread, it packs byte counts, percent and
 * speed into a Bundle and sends it to a DownloadHandler bound to the main looper, which is created
 * the first time it is needed. Every service message is reached through owner.target cast to
 * DownloadWorker and then its owner cast to DownloadService, so those casts must hold or a
 * ClassCastException is thrown.
 */
package app.listeners;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import app.core.DownloadHandler;
import app.core.DownloadWorker;
import app.progress.AbstractProgressListener;

import com.norronex.dana.activity.DownloadService;

public final class DownloadProgressListener extends AbstractProgressListener {

    public final ActionHandler owner;
    public DownloadHandler handler;

    public DownloadProgressListener(ActionHandler owner) {
        this.owner = owner;
        // Resets the inherited byte counters, so the first progress report is measured from zero.
        this.lastBytes = 0L;
        this.lastTotalBytes = 0L;
    }

    /**
     * Double-checked creation: the lock is the class object, so it is shared by every instance,
     * and once handler is set, later calls skip the lock entirely.
     */
    public void ensureHandler() {
        if (handler == null) {
            synchronized (DownloadProgressListener.class) {
                if (handler == null) {
                    handler = new DownloadHandler(this, Looper.getMainLooper(), 2);
                }
            }
        }
    }

    public void sendProgressPercent(float percent) {
        Boolean no = false;
        // Sends only while stopped is exactly Boolean.FALSE; a true or null value drops the update
        // silently.
        if (no.equals(((DownloadService) ((DownloadWorker) owner.target).owner).stopped)) {
            Message msg = ((DownloadService) ((DownloadWorker) owner.target).owner).handler.obtainMessage();
            msg.what = 1;
            // The fraction is scaled and truncated to a whole-number string, e.g. 0.456 becomes
            // 45.6 and then "45"; a value of 1.0 gives "100".
            msg.obj = (int) (percent * 100) + "";
            ((DownloadService) ((DownloadWorker) owner.target).owner).handler.sendMessage(msg);
        }
    }

    public void sendStart() {
        Message message = ((DownloadService) ((DownloadWorker) owner.target).owner).handler.obtainMessage();
        // Unlike sendProgressPercent, the start message is sent without checking stopped.
        message.what = 0;
        ((DownloadService) ((DownloadWorker) owner.target).owner).handler.sendMessage(message);
    }

    @Override
    public void onProgress(long bytesDownloaded, long totalBytes, float progressToTalk, float speed) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sendProgressPercent(progressToTalk);
        } else {
            // Off the main thread, the progress is handed to the main-looper handler
            ensureHandler();
            // The four Bundle keys and what = 2 must match whatever reads this message on the main
            // looper.
            Message message = handler.obtainMessage();
            message.what = 2;
            Bundle data = new Bundle();
            data.putLong("numBytes", bytesDownloaded);
            data.putLong("totalBytes", totalBytes);
            data.putFloat("percent", progressToTalk);
            data.putFloat("speed", speed);
            message.setData(data);
            handler.sendMessage(message);
        }
    }
}
