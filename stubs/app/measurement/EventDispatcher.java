// Stand-in for play-services-measurement's screen/event collector (internal): keeps the last screen transition.
package app.measurement;

import android.os.Bundle;

public final class EventDispatcher extends Initializer {
    public ScreenViewData currentScreen;

    public EventDispatcher(MeasurementService service) {
        super(service);
    }

    @Override
    public boolean isSetUp() {
        return false;
    }

    public void recordScreenTransition(ScreenViewData current, ScreenViewData previous, long timestamp, boolean force, Bundle params) {
        currentScreen = current;
    }
}
