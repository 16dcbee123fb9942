/*
 * Runs BlurImage.fastBlur on a background thread and hands the result to the controller's onBitmap
 * on the UI thread. A failure is printed and yields null, and onPostExecute drops null, so the
 * listener hears only of a blur that succeeded.
 */
package imaging;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.nemosofts.view.BlurImage;

import app.compat.PlaylistController;

/**
 * Blurs a bitmap off the UI thread and hands the result to its controller (role 23).
 */
public final class BitmapTask extends AsyncTask<Bitmap, Void, Bitmap> {
    public final BitmapSource source;
    public final PlaylistController listener;

    public BitmapTask(BitmapSource source, PlaylistController listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final Bitmap doInBackground(Bitmap... bitmaps) {
        try {
            // Only the first bitmap passed to execute is blurred.
            return BlurImage.fastBlur(bitmaps[0], 1f, 50);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onPostExecute(Bitmap blurred) {
        if (blurred != null) {
            listener.onBitmap(blurred);
        }
    }
}
