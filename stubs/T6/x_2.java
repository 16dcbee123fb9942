// Stands in for com.squareup.picasso.Picasso (picasso 2.71828) under its minified name; delegates to it.
package T6;

import com.squareup.picasso.Picasso;

public final class x_2 {
    private static x_2 instance;

    private final Picasso picasso;

    private x_2(Picasso picasso) {
        this.picasso = picasso;
    }

    /** Picasso.get() */
    public static synchronized x_2 d() {
        if (instance == null) {
            instance = new x_2(Picasso.get());
        }
        return instance;
    }

    /** load(String) */
    public D_2 e(String path) {
        return new D_2(picasso.load(path));
    }
}
