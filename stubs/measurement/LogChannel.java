// Stand-in for play-services-measurement's log channel (internal) under an invented package: writes to the Android log at its level. Callers name its methods log* or write*.
package measurement;

import android.util.Log;

public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logValue(Object value, String message) {
        log(message + ": " + value);
    }

    public void logValues(Object first, Object second, String message) {
        log(message + ": " + first + ", " + second);
    }

    public void write(String message) {
        log(message);
    }

    public void writeValue(Object value, String message) {
        logValue(value, message);
    }

    public void writeValues(Object first, Object second, String message) {
        logValues(first, second, message);
    }
}
