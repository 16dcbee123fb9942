package imaging;

import android.graphics.Bitmap;

/**
 * A bitmap handed to BitmapTask.
 */
public final class BitmapSource {
    public final Bitmap bitmap;

    public BitmapSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
