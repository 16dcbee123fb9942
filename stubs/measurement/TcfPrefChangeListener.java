// Stand-in for play-services-measurement's TCF preference listener (internal) under an invented package: reloads the controller's TCF data.
package measurement;

import android.content.SharedPreferences;

import app.measurement.MeasurementController;

public final class TcfPrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MeasurementController controller;
    public final MeasurementCore core;
    public final int kind;

    public TcfPrefChangeListener(MeasurementController controller, MeasurementCore core, int kind) {
        this.controller = controller;
        this.core = core;
        this.kind = kind;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        controller.loadTcfData();
    }
}
