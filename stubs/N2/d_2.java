// Stand-in for an internal of transport-runtime (not served): WorkScheduler under its minified name.
package N2;

public interface d_2 {
    void a(I2.i_2 context, int attempt, boolean force);
}
