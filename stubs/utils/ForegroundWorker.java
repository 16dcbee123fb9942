// Stand-in for WorkManager's WorkForegroundRunnable under an invented package: the worker it brings to the foreground.
package utils;

import android.content.Context;

import java.util.UUID;

import com.google.common.util.concurrent.ListenableFuture;
import futures.SettableFuture;
import model.WorkItem;
import work.ForegroundUpdater;

public class ForegroundWorker {
    public static final String TAG = "WM-WorkForegroundRunnable";
    public final SettableFuture future = new SettableFuture();
    public final Context context;
    public final WorkItem workSpec;
    public final Listenable listenableWorker;
    public final ForegroundUpdater notifier;

    public ForegroundWorker(Context context, WorkItem workSpec, Listenable listenableWorker, ForegroundUpdater notifier) {
        this.context = context;
        this.workSpec = workSpec;
        this.listenableWorker = listenableWorker;
        this.notifier = notifier;
    }

    /** androidx.work.ListenableWorker: its id and work */
    public interface Listenable {
        UUID getId();

        ListenableFuture startWork();
    }
}
