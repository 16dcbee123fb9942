// Plain stand-in for okhttp3.internal.concurrent.TaskRunner.INSTANCE (an OkHttp internal): the shared task runner.
package scheduling;

public final class TimeoutDefaults {
    public static final TimeoutDefaults shared = new TimeoutDefaults();

    private TimeoutDefaults() {
    }
}
