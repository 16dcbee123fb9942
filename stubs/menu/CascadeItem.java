// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (internal) under an invented package.
package menu;

public final class CascadeItem {
    public final MenuBuilder menu;

    public CascadeItem(MenuBuilder menu) {
        this.menu = menu;
    }
}
