package app.models;

/**
 * An entry of the sign-in choice list.
 */
public final class PlayerItem {
    public String name;
    public int iconRes;
    public boolean selected;

    public PlayerItem(String name, int iconRes, boolean selected) {
        this.name = name;
        this.iconRes = iconRes;
        this.selected = selected;
    }
}
