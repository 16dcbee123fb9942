// Stand-in for the internals of appcompat's ActionMenuView (its listeners are package-private there).
package appcompat;

import menu.MenuViewCallback;
import tasks.MenuItemClickListener;

public class ActionMenuView {
    public MenuItemClickListener mOnMenuItemClickListener;
    public MenuViewCallback mMenuBuilderCallback;
}
