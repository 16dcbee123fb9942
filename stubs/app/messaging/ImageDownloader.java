// Plain stand-in for firebase-messaging's ImageDownload (not served): fetches a notification's image as a bitmap.
package app.messaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Future;

import app.async.TaskResult;

public final class ImageDownloader {
    public final URL url;
    public Future<?> future;
    public TaskResult task;

    public ImageDownloader(URL url) {
        this.url = url;
    }

    /**
     * Reads and decodes the whole stream with no size cap, unlike firebase-messaging's
     * ImageDownload, which rejects images over 1 MiB.
     */
    public Bitmap download() throws IOException {
        URLConnection connection = url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Failed to decode image: " + url);
            }
            return bitmap;
        }
    }

    /** Stops a download still running. */
    public void close() {
        if (future != null) {
            future.cancel(true);
        }
    }
}
