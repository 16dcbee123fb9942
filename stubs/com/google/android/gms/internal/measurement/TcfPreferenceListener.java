// Stand-in for an internal of play-services-measurement (not served): an R8-merged listener; kind 1 reloads TCF data when its preferences change.
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

import app.measurement.MeasurementController;

public final class TcfPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final MeasurementController controller;

    public TcfPreferenceListener(int kind, MeasurementController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (kind == 1) {
            controller.loadTcfData();
        }
    }
}
