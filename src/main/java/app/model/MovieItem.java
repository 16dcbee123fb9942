package app.model;

/**
 * A cast member of a movie: name and TMDB profile path.
 */
public final class MovieItem {
    public String title;
    public String posterPath;

    public MovieItem(String title, String posterPath) {
        this.title = title;
        this.posterPath = posterPath;
    }
}
