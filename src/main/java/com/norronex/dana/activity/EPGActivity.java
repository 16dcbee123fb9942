/*
 * Shows the TV guide for the category named in the intent. onCreate fetches that category's live
 * channels from ActivitySession, lists them with PlaylistController mode 5 as the row handler, and
 * loads the first channel's guide. loadListings marks the chosen row, empties the old guide and
 * starts a TaskRunner request, get_simple_data_table, for that channel's stream id with the saved
 * username and password.
 */
package com.norronex.dana.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.content.pm.ActivityInfo;

import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.R;

import java.util.ArrayList;

import app.compat.PlaylistController;
import app.core.BaseActivity;
import app.list.DetailsAdapter;
import app.listeners.ActionHandler;
import app.loader.TaskRunner;
import app.model.GroupItem;
import app.session.ActivitySession;
import app.session.ApiClient;

/**
 * TV guide of one category (extras cat_id, cat_name): its channels on the left; picking one
 * loads that channel's listings (TaskRunner mode 1, shown by ActionHandler case 5).
 */
public class EPGActivity extends BaseActivity {
    public View progressView;
    public ArrayList listings = new ArrayList();
    public ArrayList sections = new ArrayList();
    public ArrayList channels = new ArrayList();
    public DetailsAdapter channelAdapter;
    public ApiClient prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epg);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        prefs = new ApiClient(this);
        ((TextView) findViewById(R.id.tv_epg_title)).setText(getIntent().getStringExtra("cat_name"));
        progressView = findViewById(R.id.pb_epg);
        // The channel list is filled once here, before the adapter is built, and is not changed
        // afterwards in this class.
        channels.addAll(new ActivitySession(this).getLiveStreams(getIntent().getStringExtra("cat_id"), false));
        RecyclerView channelList = findViewById(R.id.rv_epg_channels);
        channelList.setLayoutManager(new LinearLayoutManager(this));
        channelAdapter = new DetailsAdapter(this, channels, new PlaylistController(5, this));
        channelList.setAdapter(channelAdapter);
        // An empty category shows the empty message and sends no request, because loadListings(0)
        // would have no channel at index 0.
        if (channels.isEmpty()) {
            findViewById(R.id.tv_epg_empty).setVisibility(View.VISIBLE);
        } else {
            loadListings(0);
        }
    }

    /** Shows the guide of the channel at position in place of the one shown. */
    public final void loadListings(int position) {
        channelAdapter.setSelectedIndex(position);
        // The old guide is cleared before the new request starts, so another channel's listings
        // are not left on screen while it loads.
        listings.clear();
        sections.clear();
        // position must be a valid index into channels; the cast expects every entry to be a
        // GroupItem.
        String streamId = ((GroupItem) channels.get(position)).streamId;
        new TaskRunner(this, new ActionHandler(5, this), RequestHelper.itemForm("get_simple_data_table", "stream_id",
                streamId, prefs.getUsername(), prefs.getPassword())).execute();
    }
}
