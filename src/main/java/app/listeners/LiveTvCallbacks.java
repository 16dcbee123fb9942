/*
 * Gathers the callbacks that the live TV screen hands to its lists, dialogs and API client, all
 * acting on one LiveTvActivity. Tapping a channel copies the activity's current items into the
 * shared AppConfig.playlist and opens the live player. Category picks and refresh go back through
 * selectCategory, and confirm actions reload content. kind is read only in perform, where every
 * value leads to loadContent.
 */
package app.listeners;

import android.content.Intent;

import com.norronex.dana.activity.LiveTvActivity;
import com.norronex.dana.activity.PlayerLiveActivity;

import java.util.ArrayList;

import app.list.IndexListener;
import app.list.ChannelSelectListener;
import app.callbacks.ItemClickListener;
import app.clicklisteners.ConfirmAction;
import app.clicklisteners.RefreshCallback;
import app.config.AppConfig;

public final class LiveTvCallbacks implements ItemClickListener, RefreshCallback,
        IndexListener, ConfirmAction, ChannelSelectListener{
    public final LiveTvActivity activity;
    public final int kind;

    public LiveTvCallbacks(LiveTvActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void perform() {
        switch (kind) {
            case 3: activity.loadContent();
                break;
            default: activity.loadContent();
                break;
        }
    }


    @Override
    public final void onItemClick(int position) {
        try {
            // The index and the list go into shared static state before the player activity
            // starts. The list object is emptied and refilled in place, not replaced, so anything
            // holding it sees the new channels.
            AppConfig.playPosition = position;
            ArrayList list = AppConfig.playlist;
            if (!list.isEmpty()) {
                list.clear();
            }
            list.addAll(activity.items);
            activity.startActivity(new Intent(activity, PlayerLiveActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void refresh() {
        activity.selectCategory(activity.selectedCategory);
    }

    @Override
    public final void onPosition(int position) {
        activity.requestHelper.handlePosition(position);
    }

    @Override
    public final void onIndexSelected(int position) {
        // Picking the category that is already selected is ignored, so it triggers no reload.
        if (activity.selectedCategory != position) {
            activity.selectCategory(position);
        }
    }
}
