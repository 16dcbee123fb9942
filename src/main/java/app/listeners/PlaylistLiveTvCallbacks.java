/*
 * Single listener object for several PlaylistLiveTvActivity hooks. A click opens the live player
 * over the current items, refresh and index selection post work through a Handler, perform loads
 * channels, and onPosition forwards to the activity's loader. Creators pass mode 2 for the
 * category list, 3 and 5 for the locked-category gate, and 4 for the channel list; only perform
 * switches on it.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;

import com.norronex.dana.activity.PlayerLiveActivity;
import com.norronex.dana.activity.PlaylistLiveTvActivity;

import app.callbacks.ItemClickListener;
import app.clicklisteners.ConfirmAction;
import app.clicklisteners.RefreshCallback;
import app.config.AppConfig;
import app.list.IndexListener;
import app.list.ChannelSelectListener;

public final class PlaylistLiveTvCallbacks implements ItemClickListener, RefreshCallback, IndexListener, ConfirmAction, ChannelSelectListener {


    public final int mode;
    public final PlaylistLiveTvActivity activity;

    public PlaylistLiveTvCallbacks(PlaylistLiveTvActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void perform() {
        switch (mode) {
            case 3:
                activity.loadChannels();
                return;
            default:
                activity.loadChannels();
                return;
        }
    }

    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(activity, PlayerLiveActivity.class);
        // The player reads the position and a copy of the items from AppConfig statics, so both
        // are set before startActivity. Clearing first stops the new items from being appended to
        // an earlier playlist.
        AppConfig.playPosition = position;
        if (!AppConfig.playlist.isEmpty()) {
            AppConfig.playlist.clear();
        }
        AppConfig.playlist.addAll(activity.items);
        activity.startActivity(intent);
    }

    @Override
    public final void refresh() {
        Handler handler = new Handler();
        // Posting defers the reselect of the current category to a later loop turn.
        Runnable reselect = new PlaylistLiveTvRunnable(activity, 1);
        handler.postDelayed(reselect, 0L);
    }

    @Override
    public final void onPosition(int position) {
        activity.loader.handlePosition(position);
    }

    @Override
    public final void onIndexSelected(int index) {
        Handler handler = new Handler();
        Runnable runnable = new PlaylistLiveTvTask(activity, index, 1);
        handler.postDelayed(runnable, 0L);
    }
}
