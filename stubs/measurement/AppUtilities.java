// Stand-in for play-services-measurement's utilities (internal) under an invented package.
package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import app.measurement.LogManager;
import com.google.android.gms.internal.measurement.BundleReceiver;

public final class AppUtilities {
    public final Object core;
    public boolean initialized;
    public long registrationLevel;

    public AppUtilities(MeasurementCore core) {
        this.core = core;
    }

    public void onInitialize() {
    }

    public Context getContext() {
        return ((MeasurementCore) core).context;
    }

    public LogManager log() {
        return ((MeasurementCore) core).logManager;
    }

    public void checkOnWorkerThread() {
        ((MeasurementCore) core).storageHelper.checkOnWorkerThread();
    }

    public long registrationLevel() {
        return registrationLevel;
    }

    public boolean isDebugPackage(String packageName, String debugPackage) {
        return !TextUtils.isEmpty(debugPackage) && debugPackage.equals(packageName);
    }

    public boolean hasPermission(String permission) {
        return getContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The Play services version the service side reports; none here. */
    public int getGmsVersion() {
        return 0;
    }

    public void sendLong(BundleReceiver receiver, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            receiver.f(bundle);
        } catch (RemoteException e) {
            log().error.logValue(e, "Error returning long value to wrapper");
        }
    }

    public static boolean isReceiverEnabled(Context context) {
        return isEnabled(context, "com.google.android.gms.measurement.AppMeasurementReceiver");
    }

    public static boolean isServiceEnabled(Context context) {
        return isEnabled(context, "com.google.android.gms.measurement.AppMeasurementService");
    }

    private static boolean isEnabled(Context context, String className) {
        return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, className)) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    }

    /** Whether the app id (or, without one, the AdMob id) differs from the stored one. */
    public static boolean appIdsChanged(String appId, String storedAppId, String adMobAppId, String storedAdMobAppId) {
        if (TextUtils.isEmpty(appId)) {
            return !TextUtils.isEmpty(adMobAppId) && !TextUtils.equals(adMobAppId, storedAdMobAppId);
        }
        return !TextUtils.equals(appId, storedAppId);
    }
}
