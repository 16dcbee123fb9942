// Stand-in for com.google.android.gms.measurement.internal.AppMeasurementDynamiteService (play-services-measurement, not served): the core it serves.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementCore;

public class AppMeasurementDynamiteService {
    /** the measurement core */
    public MeasurementCore c;
}
