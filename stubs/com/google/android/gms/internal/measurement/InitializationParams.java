// Stand-in for an internal of play-services-measurement (not served): the initialization parameters.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class InitializationParams {
    /** session timeout */
    public long D;
    /** enabled */
    public boolean E;
    /** project id */
    public String F;
    /** api key */
    public String G;
    /** app id */
    public String H;
    /** metadata */
    public Bundle I;
    /** storage bucket */
    public String J;
}
