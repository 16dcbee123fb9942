/*
 * Holds the settings used to start measurement, keeping the application context and copying fields
 * from an InitializationParams when one is supplied.
 */
package app.measurement;

import android.content.Context;
import android.os.BaseBundle;
import com.google.android.gms.internal.measurement.InitializationParams;
import com.norronex.dana.util.Dialogs;

public final class AppMeasurementOptions
{
    public String appId;
    public String apiKey;
    public boolean enabled;
    public String projectId;
    public long sessionTimeout;
    public String storageBucket;
    public Boolean collectionEnabled;
    public final Context appContext;
    public final Long installTime;
    public InitializationParams sourceOptions;
    
    /**
     * With null sourceOptions, enabled stays true and the other copied fields keep Java defaults:
     * null strings, zero sessionTimeout and null collectionEnabled.
     */
    public AppMeasurementOptions(final Context context, final InitializationParams sourceOptions, final Long installTime) {
        this.enabled = true;
        Dialogs.checkNotNull(context);
        // The application context is stored in place of the context passed in, and both go through
        // Dialogs.checkNotNull.
        final Context applicationContext = context.getApplicationContext();
        Dialogs.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.installTime = installTime;
        if (sourceOptions != null) {
            this.sourceOptions = sourceOptions;
            this.appId = sourceOptions.H;
            this.apiKey = sourceOptions.G;
            this.projectId = sourceOptions.F;
            this.enabled = sourceOptions.E;
            this.sessionTimeout = sourceOptions.D;
            this.storageBucket = sourceOptions.J;
            final BaseBundle bundle = sourceOptions.I;
            if (bundle != null) {
                // A bundle lacking the key yields true, the default given to getBoolean; a null
                // bundle leaves collectionEnabled null.
                this.collectionEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
