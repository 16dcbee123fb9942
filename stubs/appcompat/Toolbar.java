// Stand-in for the internals of appcompat's Toolbar (its menu host and click listener are not reachable from outside).
package appcompat;

import java.util.ArrayList;
import java.util.List;

import tasks.MenuCallbackHolder;

public class Toolbar {
    public final MenuHost mMenuHostHelper = new MenuHost();
    public MenuCallbackHolder mOnMenuItemClickListener;

    /** core's MenuHostHelper: the registered menu providers */
    public static final class MenuHost {
        public final List<Object> items = new ArrayList<>();
    }
}
