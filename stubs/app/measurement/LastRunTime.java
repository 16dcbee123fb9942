// Stand-in for play-services-measurement's long preference (internal).
package app.measurement;

public final class LastRunTime {
    public long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
