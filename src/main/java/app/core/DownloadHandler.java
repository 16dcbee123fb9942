package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norronex.dana.activity.DownloadService;

import app.listeners.DownloadProgressListener;

/**
 * The download's main-thread handlers; tag picks the role. 1 is DownloadService's: message 0 a
 * movie starts, 1 its percent (a string), 2 with "0" the run ended. 2 hands a
 * DownloadProgressListener's progress (the bundle's "percent") from the download thread on.
 */
public final class DownloadHandler extends Handler {
    public final Object owner;
    public final int tag;

    public DownloadHandler(Object owner, Looper looper, int tag) {
        super(looper);
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void handleMessage(Message msg) {
        if (tag == 2) {
            ((DownloadProgressListener) owner).sendProgressPercent(msg.getData().getFloat("percent"));
            return;
        }
        DownloadService service = (DownloadService) owner;
        switch (msg.what) {
            case 0:
                service.showProgress(0);
                break;
            case 1:
                service.showProgress(Integer.parseInt((String) msg.obj));
                break;
            default:
                if ("0".equals(msg.obj)) {
                    service.endRun();
                }
                break;
        }
    }
}
