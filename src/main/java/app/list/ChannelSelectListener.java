package app.list;

/**
 * Receives the position of the channel picked in a channel list.
 */
public interface ChannelSelectListener {
    void onPosition(int position);
}
