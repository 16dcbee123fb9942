// Stand-in for appcompat's SubMenuBuilder (internal, restricted) under an invented package: a menu opened from an item of its parent.
package menu;

import android.view.MenuItem;

public class SubMenuBuilder extends MenuBuilder {
    public final MenuItem item;

    public SubMenuBuilder(MenuBuilder parent, MenuItem item) {
        this.parent = parent;
        this.item = item;
    }
}
