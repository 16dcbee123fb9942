// Stand-in for appcompat's BaseMenuPresenter (internal) under an invented package: its callback and menu.
package tasks;

import menu.MenuBuilder;
import menu.MenuCallback;

public class MenuPresenterImpl {
    public MenuCallback callback;
    public MenuBuilder currentMenu;
}
