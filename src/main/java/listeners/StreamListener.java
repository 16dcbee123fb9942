package listeners;

import listener.LoadListener;

/**
 * The listener of the live list download, which can also be cancelled with a message.
 */
public interface StreamListener extends LoadListener {
    void onCancel(String message);
}
