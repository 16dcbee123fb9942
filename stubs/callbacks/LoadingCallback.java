// Stands in for com.squareup.picasso.Callback (picasso 2.71828) under an invented name; its onSuccess is onDone and its onError is onFailure here.
package callbacks;

import com.squareup.picasso.Callback;

public interface LoadingCallback extends Callback {
    void onDone();

    void onFailure(Exception exception);

    @Override
    default void onSuccess() {
        onDone();
    }

    @Override
    default void onError(Exception e) {
        onFailure(e);
    }
}
