// Stand-in for an internal of transport-runtime (not served): TransportContext under its minified name.
package I2;

public final class i_2 {
    public final String backendName;
    public final R2.a.Priority priority;
    public final byte[] extras;

    public i_2(String backendName, R2.a.Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    /** builder() */
    public static b2.u_2 a() {
        return new b2.u_2();
    }
}
