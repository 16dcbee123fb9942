// Stand-in for an internal of androidx.fragment (fragment 1.3.6): a deferred effect.
package androidx.fragment.app;

public class DeferredEffect {
    public boolean done;

    public void b() {
        done = true;
    }
}
