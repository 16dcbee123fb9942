// Stand-in for an internal of androidx.fragment (fragment 1.3.6): a deferred operation.
package androidx.fragment.app;

public class DeferredOperation {
    public boolean completed;

    public void c() {
        completed = true;
    }
}
