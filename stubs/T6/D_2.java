// Stands in for com.squareup.picasso.RequestCreator (picasso 2.71828) under its minified name; delegates to it.
package T6;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public final class D_2 {
    private final RequestCreator creator;
    /** The request data; callers resize through it. */
    public final Data b;

    D_2(RequestCreator creator) {
        this.creator = creator;
        this.b = new Data();
    }

    /** centerCrop() */
    public void a() {
        creator.centerCrop();
    }

    /** placeholder(int) */
    public void f(int resId) {
        creator.placeholder(resId);
    }

    /** into(ImageView, Callback); callback may be null. */
    public void e(ImageView view, Callback callback) {
        creator.into(view, callback);
    }

    /** The request's data builder. */
    public final class Data {
        /** resize(int, int) */
        public void a(int width, int height) {
            creator.resize(width, height);
        }
    }
}
