// Stand-in for play-services-measurement's R8-merged runnable (internal) under an invented package; kind 0 registers the pending triggers.
package measurement;

import app.measurement.MeasurementController;

public final class MeasurementRunnable implements Runnable {
    public final MeasurementController controller;
    public final int kind;

    public MeasurementRunnable(MeasurementController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            controller.flushTriggers();
        }
    }
}
