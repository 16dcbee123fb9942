// Stand-in for play-services-measurement's session scheduler (internal) under an invented package: runs work on its own thread.
package measurement;

import android.os.Handler;
import android.os.HandlerThread;

public final class UploadScheduler {
    private HandlerThread thread;
    private Handler handler;

    public synchronized void prepare() {
        if (thread == null) {
            thread = new HandlerThread("Measurement Worker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public Handler executor() {
        return handler;
    }
}
