/*
 * Receives an event with its timestamp, parameter Bundle, origin and name through one callback
 * method.
 */
package app.measurement;

import android.os.Bundle;

public interface TimedEventCallback
{
    void onEvent(final long timestamp, final Bundle params, final String origin, final String eventName);
}
