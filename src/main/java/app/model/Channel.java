package app.model;

/**
 * A series in the lists, favourites, recents and search results.
 */
public final class Channel {
    public String name;
    public String id;
    public String cover;
    public String rating;

    public Channel(String name, String id, String cover, String rating) {
        this.name = name;
        this.id = id;
        this.cover = cover;
        this.rating = rating;
    }
}
