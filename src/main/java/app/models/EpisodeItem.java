/*
 * Holds one episode as plain strings. SeriesInfoTask builds it from a get_series_info episode row
 * and its nested info object.
 */
package app.models;

/**
 * An episode of a series season.
 */
public final class EpisodeItem {
    public String id;
    public String title;
    public String containerExtension;
    public String cover;
    public String rating;
    /**
     * SeriesInfoTask always passes "0" here.
     */
    public String views;
    public String description;

    public EpisodeItem(String id, String title, String containerExtension, String cover, String rating, String views, String description) {
        this.id = id;
        this.title = title;
        this.containerExtension = containerExtension;
        this.cover = cover;
        this.rating = rating;
        this.views = views;
        this.description = description;
    }
}
