/*
 * Callback set for SeriesActivity, implementing four interfaces so that one instance can be handed
 * to dialogs, adapters and ApiClient. perform re-fetches series, and choosing a series opens
 * DetailsSeriesActivity with its id, name, rating and cover. Refresh and index selection load
 * categories the same way FilterCallbacks does.
 */
package app.listeners;

import android.content.Intent;

import app.clicklisteners.ConfirmAction;
import app.clicklisteners.RefreshCallback;
import app.list.IndexListener;
import app.list.SeriesSelectListener;
import app.model.Channel;

import com.norronex.dana.activity.DetailsSeriesActivity;
import com.norronex.dana.activity.SeriesActivity;

public final class SeriesCallbacks implements RefreshCallback, IndexListener, ConfirmAction, SeriesSelectListener {

    public final int kind;
    public final SeriesActivity activity;

    public SeriesCallbacks(SeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void perform() {
        // Both branches call fetchSeries, so the kind passed in (callers use 0, 1, 2 and 4) does
        // not change what perform does.
        switch (kind) {
            case 2 -> {
                activity.fetchSeries();
            }
            default -> {
                activity.fetchSeries();
            }
        }
    }

    @Override
    public void onPositionSelected(int position) {
        // The same position is read four times from seriesItems, whose entries must be Channel
        // objects; the list must not change between those reads.
        Intent intent = new Intent(activity, DetailsSeriesActivity.class);
        intent.putExtra("series_id", ((Channel) activity.seriesItems.get(position)).id);
        intent.putExtra("series_name", ((Channel) activity.seriesItems.get(position)).name);
        intent.putExtra("series_rating", ((Channel) activity.seriesItems.get(position)).rating);
        intent.putExtra("series_cover", ((Channel) activity.seriesItems.get(position)).cover);
        activity.startActivity(intent);
    }

    @Override
    public void refresh() {
        activity.selectCategory(activity.selectedIndex);
    }

    @Override
    public void onIndexSelected(int index) {
        // Choosing the already selected index is ignored; refresh() reloads it instead.
        if (activity.selectedIndex != index) {
            activity.selectCategory(index);
        }
    }
}
