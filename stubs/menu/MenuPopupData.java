// Stand-in for appcompat's menu popup item data (internal) under an invented package, used only as a type.
package menu;

public final class MenuPopupData {
}
