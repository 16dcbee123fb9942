package callbacks;

import app.callbacks.ChannelResultListener;

/**
 * Told when the short TV guide of a channel starts loading and when it is loaded.
 */
public interface EpgListener extends ChannelResultListener {
}
