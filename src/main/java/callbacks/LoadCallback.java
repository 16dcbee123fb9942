package callbacks;

import java.util.ArrayList;

/**
 * Told when a category list starts loading and when it is loaded; result is "1" on success.
 */
public interface LoadCallback {
    void onStart();

    void onEnd(String result, ArrayList items);
}
