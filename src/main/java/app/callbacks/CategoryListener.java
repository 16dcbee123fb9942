package app.callbacks;

import java.util.ArrayList;

/**
 * Told when a page of series starts loading and when it is loaded; result is "1" on success.
 */
public interface CategoryListener {
    void onStart();

    void onEnd(String result, ArrayList items);
}
