/*
 * Receives an event's origin, name and parameter Bundle through one callback method.
 */
package app.measurement;

import android.os.Bundle;

public interface EventCallback
{
    void onEvent(final String origin, final String eventName, final Bundle params);
}
