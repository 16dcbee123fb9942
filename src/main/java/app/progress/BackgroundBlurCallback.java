/*
 * Picasso target that passes a loaded bitmap to a BitmapTask on the shared AsyncTask thread pool,
 * with a PlaylistController built around this callback. On load failure it retries the blur once,
 * but only if the activity has flagged a pending reload.
 */
package app.progress;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.norronex.dana.activity.UI.MovieUIActivity;

import app.compat.PlaylistController;

import imaging.BitmapSource;
import imaging.BitmapTask;

import java.util.concurrent.Executor;

public final class BackgroundBlurCallback implements Target {
    public final MovieUIActivity activity;

    public BackgroundBlurCallback(MovieUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // Boolean.TRUE.equals treats a null pendingReload as false, so only an explicit TRUE
        // triggers a retry.
        MovieUIActivity pending = Boolean.TRUE.equals(activity.pendingReload) ? activity : null;
        if (pending != null) {
            // The flag is cleared before calling blurBackground, so each set flag allows one
            // retry; if that retry also fails, the flag is already FALSE and nothing more happens.
            activity.pendingReload = Boolean.FALSE;
            MovieUIActivity.blurBackground(activity);
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            BitmapSource source = new BitmapSource(bitmap);
            BitmapTask task = new BitmapTask(source, new PlaylistController(23, this));
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            Bitmap[] bitmaps = new Bitmap[]{source.bitmap};
            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // queueing behind them on the default serial executor.
            task.executeOnExecutor(executor, bitmaps);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
