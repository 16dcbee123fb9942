// Stands in for com.squareup.picasso.Picasso (picasso 2.71828) under an invented name; delegates to it.
package app.image;

import com.squareup.picasso.Picasso;

public final class ImageLoader {
    private static ImageLoader instance;

    public final Picasso picasso;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    /** Picasso.get() */
    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader(Picasso.get());
        }
        return instance;
    }

    public ImageRequest load(String path) {
        return new ImageRequest(picasso.load(path));
    }
}
