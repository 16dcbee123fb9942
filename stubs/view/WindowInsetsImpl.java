// Stand-in for core's WindowInsetsCompat.Impl (internal) under an invented package.
package view;

public class WindowInsetsImpl {
    public boolean consumed;

    /** Whether insets are left, i.e. not consumed. */
    public boolean hasInsets() {
        return !consumed;
    }
}
