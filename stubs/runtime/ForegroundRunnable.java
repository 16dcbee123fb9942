// Stand-in for WorkManager's foreground update task under an invented package; completes its future once run.
package runtime;

import android.content.Context;

import java.util.UUID;

import futures.SettableFuture;
import utils.ForegroundNotifier;
import work.ForegroundInfo;

public final class ForegroundRunnable implements Runnable {
    public final ForegroundNotifier notifier;
    public final SettableFuture future;
    public final UUID id;
    public final ForegroundInfo info;
    public final Context context;
    public final int kind;

    public ForegroundRunnable(ForegroundNotifier notifier, SettableFuture future, UUID id, ForegroundInfo info, Context context, int kind) {
        this.notifier = notifier;
        this.future = future;
        this.id = id;
        this.info = info;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only completes the future, where WorkManager first starts the work's foreground
        // notification.
        future.set(null);
    }
}
