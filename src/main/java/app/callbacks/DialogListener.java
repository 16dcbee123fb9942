package app.callbacks;

import android.app.Activity;

import java.util.List;

/**
 * Item callback of the cast and sign-in choice lists: the screen and the list it shows, which
 * the click handler reads back by position. The tag tells the lists apart.
 */
public final class DialogListener {
    public final int tag;
    public final Object host;
    public final Object items;

    public DialogListener(Activity host, int tag, List items) {
        this.tag = tag;
        this.host = host;
        this.items = items;
    }
}
