// Plain stand-in for io.perfmark.PerfMark (not served): tracing is off, so begin records nothing.
package tracing;

public final class TraceSection {
    /** The tracing implementation in use. */
    public static final Object impl = new Object();

    private TraceSection() {
    }

    public static void begin() {
    }
}
