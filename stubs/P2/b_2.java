// Stand-in for an internal of transport-runtime (not served): SynchronizationGuard.CriticalSection under its minified name.
package P2;

public interface b_2 {
    Object b();
}
