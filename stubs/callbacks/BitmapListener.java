// Stands in for com.squareup.picasso.Target (picasso 2.71828) under an invented name; onBitmap is onBitmapLoaded and onRestore is onBitmapFailed here.
package callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public interface BitmapListener extends Target {
    void onRestore();

    void onBitmap(Bitmap bitmap);

    @Override
    default void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        onBitmap(bitmap);
    }

    @Override
    default void onBitmapFailed(Exception e, Drawable errorDrawable) {
        onRestore();
    }

    @Override
    default void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
