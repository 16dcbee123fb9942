package models;

/**
 * A card of the settings screen: title, detail text after it, and icon.
 */
public final class CardItem {
    public String name;
    public String detail;
    public int imageRes;

    public CardItem(String name, String detail, int imageRes) {
        this.name = name;
        this.detail = detail;
        this.imageRes = imageRes;
    }
}
