// Stand-in for an internal of androidx.fragment (fragment 1.3.6) under its minified name: a deferred operation.
package androidx.fragment.app;

public class l0_2 {
    public boolean completed;

    public void c() {
        completed = true;
    }
}
