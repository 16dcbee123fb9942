/*
 * Maps a TriggerRegistration to its value field; any other argument fails the cast with
 * ClassCastException.
 */
package app.measurement;

import java.util.function.Function;

public final class ValueExtractor implements Function {
    @Override
    public final Object apply(final Object registration) {
        return ((TriggerRegistration)registration).value;
    }
}
