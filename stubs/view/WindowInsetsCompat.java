// Stand-in for core's WindowInsetsCompat under an invented package: the top inset and its implementation.
package view;

public class WindowInsetsCompat {
    public final WindowInsetsImpl impl = new WindowInsetsImpl();
    public int systemWindowInsetTop;

    public int getSystemWindowInsetTop() {
        return systemWindowInsetTop;
    }
}
