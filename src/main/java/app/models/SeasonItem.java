package app.models;

/**
 * A season of a series.
 */
public final class SeasonItem {
    public String id;
    public String name;

    public SeasonItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
