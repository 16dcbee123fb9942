package app.core;

import android.os.Message;
import android.util.Log;

import com.norronex.dana.activity.DownloadService;

import app.listeners.ActionHandler;
import app.listeners.DownloadProgressListener;
import okhttp3.Call;
import okhttp3.Request;

/**
 * DownloadService's worker (tag 21): fetches the head of the service's queue and hands the reply
 * to ActionHandler.saveResponse, which saves it and starts the next one. owner is the service.
 */
public final class DownloadWorker implements Runnable {
    public final int tag;
    public final Object owner;

    public DownloadWorker(int tag, Object owner) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public void run() {
        DownloadService service = (DownloadService) owner;
        ActionHandler handler = new ActionHandler(20, this);
        new DownloadProgressListener(handler).sendStart();
        try {
            Call call = DownloadService.client.newCall(
                    new Request.Builder().url((String) DownloadService.urls.get(0)).build());
            service.call = call;
            if (Boolean.TRUE.equals(service.stopped)) {
                call.cancel();
            }
            handler.saveResponse(call, call.execute());
        } catch (Exception e) {
            // Without a reply (a failed or a stopped request) the run ends, as after a canceled call.
            Log.d("show_data", e.toString());
            Message msg = service.handler.obtainMessage();
            msg.what = 2;
            msg.obj = "0";
            service.handler.sendMessage(msg);
            service.finished = true;
        }
    }
}
