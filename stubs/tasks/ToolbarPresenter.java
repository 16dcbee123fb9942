// Stand-in for appcompat's Toolbar menu-click relay (internal) under an invented package: belongs to one toolbar.
package tasks;

public class ToolbarPresenter implements MenuItemClickListener {
    public final appcompat.Toolbar toolbar;

    public ToolbarPresenter(appcompat.Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
