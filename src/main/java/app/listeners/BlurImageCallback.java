/*
 * Picasso target that shows a placeholder while an image loads and then puts a blurred copy of the
 * loaded bitmap into the given ImageView. The mode picks which details activity supplies the
 * placeholder: 0 reads it from a movie details activity, and any other value reads it from a
 * series details activity. The activity passed in must therefore match the mode, or the cast in
 * onPrepareLoad throws.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.nemosofts.view.BlurImage;

import com.norronex.dana.activity.DetailsMovieActivity;
import com.norronex.dana.activity.DetailsSeriesActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class BlurImageCallback implements Target {

    /**
     * 0 selects the movie details screen and anything else the series screen; only onPrepareLoad's
     * cast depends on it.
     */
    public final int mode;
    public final AppCompatActivity target;
    public final ImageView imageView;

    public BlurImageCallback(AppCompatActivity target, ImageView imageView, int mode) {
        this.mode = mode;
        this.target = target;
        this.imageView = imageView;
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        switch (mode){
            case 0:
                imageView.setImageResource(((DetailsMovieActivity) target).imageResId);
                break;
            default:
                imageView.setImageResource(((DetailsSeriesActivity) target).placeHolder);
                break;
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap resource, Picasso.LoadedFrom from) {
        switch (mode){
            case 0:
                try {
                    // Blurs with the arguments 1f and 80. An exception while blurring is logged
                    // and leaves the placeholder in the view.
                    imageView.setImageBitmap(BlurImage.fastBlur(resource, 1f, 80));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    imageView.setImageBitmap(BlurImage.fastBlur(resource, 1f, 80));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * A failed load changes nothing, so the placeholder set in onPrepareLoad stays shown.
     */
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

}
