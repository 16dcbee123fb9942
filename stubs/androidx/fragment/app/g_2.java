// Stand-in for an internal of androidx.fragment (fragment 1.3.6) under its minified name: a deferred effect.
package androidx.fragment.app;

public class g_2 {
    public boolean done;

    public void b() {
        done = true;
    }
}
