/*
 * Pairs a SplashActivity with an int index and has no methods.
 */
package app.listeners;

import com.norronex.dana.activity.SplashActivity;

public final class SplashRef {
    public final SplashActivity activity;
    public final int index;

    public SplashRef(SplashActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
