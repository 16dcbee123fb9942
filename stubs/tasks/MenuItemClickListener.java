// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener under an invented package, used only as a type.
package tasks;

public interface MenuItemClickListener {
}
