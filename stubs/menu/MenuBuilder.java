// Stand-in for appcompat's MenuBuilder (internal, restricted) under an invented package.
package menu;

public class MenuBuilder {
    public MenuBuilder parent;
    public boolean closed;

    public MenuBuilder getRootMenu() {
        return parent == null ? this : parent.getRootMenu();
    }

    public void close(boolean allMenusAreClosing) {
        closed = true;
    }
}
