package loader;

import com.google.android.gms.internal.measurement.T1_2;
import com.norronex.dana.activity.SplashActivity;

import app.listeners.SplashRef;
import app.tasks.LoginTask;

/**
 * The splash's autologin: checks the stored account against its server again, stores what the
 * server answers and opens the home screen (see LoginTask, SplashRef listener).
 */
public final class StreamLoadTask extends LoginTask {

    public StreamLoadTask(SplashActivity activity, SplashRef ref) {
        super(ref, activity.prefsManager.buildBaseUrl(),
                T1_2.q(activity.prefsManager.getUsername(), activity.prefsManager.getPassword()));
    }
}
