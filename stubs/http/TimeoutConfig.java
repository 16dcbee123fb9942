// Plain stand-in for okhttp3's RealConnectionPool (an OkHttp internal): its task runner and the time unit of its keep-alive.
package http;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskRunner;

public final class TimeoutConfig {
    public final TaskRunner runner;
    public final TimeUnit unit;

    public TimeoutConfig(TaskRunner runner, TimeUnit unit) {
        this.runner = runner;
        this.unit = unit;
    }
}
