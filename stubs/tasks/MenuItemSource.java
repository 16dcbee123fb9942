// Stand-in for appcompat's MenuItemHoverListener (internal) under an invented package.
package tasks;

import android.view.MenuItem;

import menu.MenuBuilder;
import menu.MenuPopupData;

public interface MenuItemSource {
    void scheduleSubMenuOpen(MenuBuilder menu, MenuPopupData item);

    void cancelPendingMenuItem(MenuBuilder menu, MenuItem item);
}
