package support;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * The popup's image callback (tag 23): hides the popup's spinner once the image loaded or failed.
 * owner is the ActionHandler holding the popup dialog.
 */
public final class ImageLoadHandler implements Callback {
    public final Object owner;
    public final View progressView;
    public final int tag;

    public ImageLoadHandler(Object owner, View progressView, int tag) {
        this.owner = owner;
        this.progressView = progressView;
        this.tag = tag;
    }

    @Override
    public void onSuccess() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        progressView.setVisibility(View.GONE);
    }
}
