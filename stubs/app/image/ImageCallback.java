// Stands in for com.squareup.picasso.Target (picasso 2.71828) under an invented name, with the short method forms the app implements.
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public interface ImageCallback extends Target {
    void onPlaceholderReady();

    void onBitmapLoaded(Bitmap bitmap);

    @Override
    default void onPrepareLoad(Drawable placeHolderDrawable) {
        onPlaceholderReady();
    }

    @Override
    default void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        onBitmapLoaded(bitmap);
    }

    @Override
    default void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }
}
