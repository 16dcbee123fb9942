/*
 * Holds one movie's details as eleven strings, taken exactly as the constructor receives them.
 * runtime, rating and releaseDate are not parsed here, so any formatting is left to the code that
 * reads them.
 */
package app.model;

/**
 * The details of one movie shown on its details screen.
 */
public final class MovieDetails {
    public String tmdbId;
    public String name;
    public String posterUrl;
    public String releaseDate;
    public String runtime;
    public String youtubeTrailer;
    public String director;
    public String cast;
    public String plot;
    public String genre;
    public String rating;

    /**
     * Arguments are matched to fields only by position, so swapping two of these strings at a call
     * site still compiles.
     */
    public MovieDetails(String tmdbId, String name, String posterUrl, String releaseDate, String runtime, String youtubeTrailer, String director, String cast, String plot, String genre, String rating) {
        this.tmdbId = tmdbId;
        this.name = name;
        this.posterUrl = posterUrl;
        this.releaseDate = releaseDate;
        this.runtime = runtime;
        this.youtubeTrailer = youtubeTrailer;
        this.director = director;
        this.cast = cast;
        this.plot = plot;
        this.genre = genre;
        this.rating = rating;
    }
}
