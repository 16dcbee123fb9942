package app.callbacks;

import java.util.ArrayList;

/**
 * Told when a page of live channels (or playlist entries, or search results) starts loading and
 * when it is loaded; result is "1" on success.
 */
public interface MovieResultListener {
    void onStart();

    void onEnd(String result, ArrayList items);
}
