// Stand-in for appcompat's Toolbar.OnMenuItemClickListener under an invented package, used only as a type.
package tasks;

public interface MenuCallbackHolder {
}
