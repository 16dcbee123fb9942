// Stand-in for appcompat's MenuPresenter.Callback (internal) under an invented package.
package menu;

public interface MenuCallback {
    void onMenuVisibilityChanged(MenuBuilder menu, boolean allMenusClosing);

    boolean onMenuOpened(MenuBuilder menu);
}
