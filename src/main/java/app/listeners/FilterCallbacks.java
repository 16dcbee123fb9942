/*
 * Connects list events to FilterActivity. Choosing a category index loads that category. Refresh
 * reloads the current one. Choosing a stream returns its streamId to the calling activity as an OK
 * result and closes the screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import app.clicklisteners.RefreshCallback;
import app.list.IndexListener;
import app.list.ChannelSelectListener;
import app.model.GroupItem;

import com.norronex.dana.activity.FilterActivity;

public final class FilterCallbacks implements RefreshCallback, IndexListener, ChannelSelectListener {

    public final FilterActivity activity;

    public FilterCallbacks(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        activity.selectCategory(activity.selectedIndex);
    }

    @Override
    public void onPosition(int position) {
        Intent intent = new Intent();
        // The position indexes activity.streams, whose entries must be GroupItem, or the cast
        // fails.
        intent.putExtra("stream_id", ((GroupItem) activity.streams.get(position)).streamId);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onIndexSelected(int index) {
        // Choosing the already selected index does nothing; refresh() is the path that reloads the
        // same category.
        if (activity.selectedIndex != index) {
            activity.selectCategory(index);
        }
    }
}
