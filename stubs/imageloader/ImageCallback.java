// Stands in for com.squareup.picasso.Callback (picasso 2.71828) under an invented name; its onSuccess is hideProgress here.
package imageloader;

import com.squareup.picasso.Callback;

public interface ImageCallback extends Callback {
    void hideProgress();

    @Override
    default void onSuccess() {
        hideProgress();
    }
}
