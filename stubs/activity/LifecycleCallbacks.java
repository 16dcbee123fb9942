// Stand-in for appcompat's ActivityRecreator.LifecycleCheckCallbacks under an invented package: remembers the activity it watches.
package activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object activity;
    public boolean stopped;

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    /**
     * appcompat's callback ignores stops; this stub records whether the watched activity stopped.
     */
    @Override
    public void onActivityStopped(Activity a) {
        stopped |= a == activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            activity = null;
        }
    }
}
