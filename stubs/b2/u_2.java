// Stand-in for an internal of transport-runtime (not served): TransportContext.Builder under its minified name.
package b2;

public final class u_2 {
    public String backendName;
    public R2.a.Priority priority = R2.a.Priority.DEFAULT;
    /** extras */
    public byte[] E;

    /** setBackendName(String) */
    public void S(String backendName) {
        this.backendName = backendName;
    }

    /** setPriority(Priority) */
    public void T(R2.a.Priority priority) {
        this.priority = priority;
    }

    /** build() */
    public I2.i_2 l() {
        if (backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new I2.i_2(backendName, priority, E);
    }
}
