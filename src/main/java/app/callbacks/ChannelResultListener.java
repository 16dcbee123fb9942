package app.callbacks;

import java.util.ArrayList;

/**
 * Told when an M3U playlist starts loading and when its entries are read; result is "1" on
 * success.
 */
public interface ChannelResultListener {
    void refreshView();

    void onLoginResult(String result, ArrayList items);
}
