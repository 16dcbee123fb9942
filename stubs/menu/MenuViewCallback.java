// Stand-in for appcompat's MenuBuilder.Callback (internal) under an invented package.
package menu;

import android.view.MenuItem;

public interface MenuViewCallback {
    boolean dispatchMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuChanged(MenuBuilder menu);
}
