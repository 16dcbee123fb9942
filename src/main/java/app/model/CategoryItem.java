package app.model;

/**
 * A category of the live, movie or series lists; for playlists both values are the group title
 * or its position.
 */
public final class CategoryItem {
    public String id;
    public String name;

    public CategoryItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
