// Stand-in for androidx.work.Logger under an invented package: logs at or above its level.
package work;

import android.util.Log;

/**
 * Logs to Logcat only at or above its level; the shared instance is fixed at info, so its debug
 * calls print nothing.
 */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger(Log.INFO);
    public final int minLevel;

    public WorkLogger(int minLevel) {
        this.minLevel = minLevel;
    }

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        if (minLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void error(String tag, String message) {
        if (minLevel <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public void errorWithCause(String tag, String message, Throwable cause) {
        if (minLevel <= Log.ERROR) {
            Log.e(tag, message, cause);
        }
    }
}
