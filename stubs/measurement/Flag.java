// Stand-in for play-services-measurement's feature flag (internal) under an invented package: its value comes from its source, else its default.
package measurement;

import app.measurement.FlagSource;

public final class Flag {
    public final String name;
    public final Object defaultValue;
    public final FlagSource source;

    public Flag(String name, Object defaultValue, FlagSource source) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.source = source;
    }

    public Object get() {
        Object value = source == null ? null : source.get();
        return value != null ? value : defaultValue;
    }
}
