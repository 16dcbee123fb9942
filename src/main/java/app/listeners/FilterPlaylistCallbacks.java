/*
 * Passes list, dialog and confirm callbacks from the filter playlist screen back into
 * FilterPlaylistActivity. The action code is fixed when the object is built. A confirm reloads the
 * items, and a refresh posts a DelayedLoadRunnable. A picked item returns its stream id as the
 * activity result and closes the screen. A picked index posts a FilterPlaylistRunnable that
 * switches the category.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import app.clicklisteners.ConfirmAction;
import app.clicklisteners.RefreshCallback;
import app.list.IndexListener;
import app.list.ChannelSelectListener;

import com.norronex.dana.activity.FilterPlaylistActivity;

import app.model.GroupItem;

public final class FilterPlaylistCallbacks implements RefreshCallback, IndexListener, ConfirmAction, ChannelSelectListener {
    public final int action;

    public final FilterPlaylistActivity activity;

    public FilterPlaylistCallbacks(FilterPlaylistActivity filterPlaylistActivity, int action) {
        this.action = action;
        this.activity = filterPlaylistActivity;
    }

    @Override
    public final void perform() {
        // Every action code ends in loadItems, so the value passed in does not change what perform
        // does.
        switch (this.action) {
            case 2:
                this.activity.loadItems();
                return;
            default:
                this.activity.loadItems();
                return;
        }
    }

    @Override
    public final void refresh() {
        FilterPlaylistActivity filterPlaylistActivity = this.activity;
        // A zero delay still defers the work until the current callback has returned on this
        // thread's looper.
        new Handler().postDelayed(new DelayedLoadRunnable(filterPlaylistActivity, 1), 0L);
    }

    @Override
    public final void onPosition(int position) {
        FilterPlaylistActivity filterPlaylistActivity = this.activity;
        // return the chosen stream to the caller
        Intent intent = new Intent();
        // position indexes itemList directly, so it must follow the order of the list the adapter
        // was built from.
        intent.putExtra("stream_id", ((GroupItem) filterPlaylistActivity.itemList.get(position)).streamId);
        filterPlaylistActivity.setResult(Activity.RESULT_OK, intent);
        filterPlaylistActivity.finish();
    }

    @Override
    public final void onIndexSelected(int position) {
        FilterPlaylistActivity filterPlaylistActivity = this.activity;
        new Handler().postDelayed(new FilterPlaylistRunnable(filterPlaylistActivity, position, 1), 0L);
    }
}
