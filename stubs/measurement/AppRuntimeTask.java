// Stand-in for play-services-measurement's upload-runtime task (internal) under an invented package.
package measurement;

import app.measurement.AppRuntime;

public final class AppRuntimeTask {
    public final AppRuntime runtime;

    public AppRuntimeTask(AppRuntime runtime) {
        this.runtime = runtime;
    }
}
