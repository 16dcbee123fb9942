package app.model;

/**
 * A movie in the lists, favourites, recents and search results. For a playlist entry streamId
 * is the stream URL and categoryId the group title.
 */
public final class FavoriteItem {
    public String name;
    public String streamId;
    public String icon;
    public String rating;
    public String categoryId;

    public FavoriteItem(String name, String streamId, String icon, String rating, String categoryId) {
        this.name = name;
        this.streamId = streamId;
        this.icon = icon;
        this.rating = rating;
        this.categoryId = categoryId;
    }
}
