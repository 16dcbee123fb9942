package loader;

import com.norronex.dana.util.RequestHelper;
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
                RequestHelper.accountForm(activity.prefsManager.getUsername(), activity.prefsManager.getPassword()));
    }
}
