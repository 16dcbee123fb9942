// Stand-in for play-services' InstantApps wrapper under an invented package.
package wrappers;

import android.content.Context;

public final class InstantApps {
    public final Context context;

    private InstantApps(Context context) {
        this.context = context;
    }

    public static InstantApps of(Context context) {
        return new InstantApps(context.getApplicationContext());
    }

    public boolean isInstantApp() {
        return context.getPackageManager().isInstantApp();
    }
}
