package app.model;

/**
 * A poster image URL from the panel.
 */
public final class PosterItem {
    public String image;

    public PosterItem(String image) {
        this.image = image;
    }
}
