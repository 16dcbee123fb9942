package app.callbacks;

import java.util.ArrayList;

/**
 * Told when a page of movies starts loading and when it is loaded; result is "1" on success.
 */
public interface ResultsEmptyListener {
    void onStart();

    void onEnd(String result, ArrayList items);
}
