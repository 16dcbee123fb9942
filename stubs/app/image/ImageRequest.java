// Stands in for com.squareup.picasso.RequestCreator (picasso 2.71828) under an invented name; delegates to it.
package app.image;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public final class ImageRequest {
    /** The request being built; callers resize it through this field. */
    public final RequestCreator options;
    /** When set, the image appears without the fade-in; applied at into(). */
    public boolean noFade;

    ImageRequest(RequestCreator creator) {
        this.options = creator;
    }

    public void placeholder(int resId) {
        options.placeholder(resId);
    }

    public void centerCrop() {
        options.centerCrop();
    }

    /** Loads into the view; callback may be null. */
    public void into(ImageView view, Callback callback) {
        if (noFade) {
            options.noFade();
        }
        options.into(view, callback);
    }

    /** Loads into a target, which the caller keeps referenced (Picasso holds targets weakly). */
    public void intoTarget(ImageCallback target) {
        options.into(target);
    }
}
