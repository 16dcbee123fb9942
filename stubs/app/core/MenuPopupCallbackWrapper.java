// Stand-in for appcompat's menu callback chain (internal): a wrapper holding the callback that selects the item.
package app.core;

import android.view.MenuItem;

import tasks.MenuCallbackHolder;

public class MenuPopupCallbackWrapper implements MenuCallbackHolder {
    public final Inner callback;

    public MenuPopupCallbackWrapper(Inner callback) {
        this.callback = callback;
    }

    public static final class Inner {
        public final Selector callback;

        public Inner(Selector callback) {
            this.callback = callback;
        }
    }

    public interface Selector {
        boolean onMenuItemSelected(int featureId, MenuItem item);
    }
}
