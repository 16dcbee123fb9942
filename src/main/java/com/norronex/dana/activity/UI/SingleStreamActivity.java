/*
 * Sets up a landscape, full-screen list of saved streams. onCreate prepares an empty streams list,
 * the DBHelper store and a vertically laid out RecyclerView, then starts the load task that works
 * on them. updateEmptyState reads only streams, so it shows the list or the placeholder for the
 * list as it stands when called. The store stays open for the life of the screen and is closed in
 * onDestroy.
 */
package com.norronex.dana.activity.UI;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.dana.R;
import com.norronex.dana.activity.AddSingleURLActivity;

import java.util.ArrayList;

import app.core.BaseActivity;
import app.database.DBHelper;
import app.listeners.ActivityLoadTask;
import app.ui.DialogStyler;
import app.util.Utils;
import app.window.WindowHelper;

/**
 * Home of the single stream mode: the saved stream URLs (ActivityLoadTask mode 4 fills streams
 * and sets the list's StreamAdapter); a tap plays one, a long press deletes it, and "add" opens
 * AddSingleURLActivity, which comes back here.
 */
public class SingleStreamActivity extends BaseActivity {

    public ArrayList streams;
    public DBHelper streamStore;
    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_stream);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.main_contents).setBackgroundResource(Utils.getThemeBackground(this));

        // streams and streamStore are created before the load task starts at the end of onCreate,
        // because that task works on them.
        streams = new ArrayList();
        streamStore = new DBHelper(this);
        emptyContainer = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv_streams);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DialogStyler.style(recyclerView);
        findViewById(R.id.btn_add_stream).setOnClickListener(v -> startActivity(new Intent(this, AddSingleURLActivity.class)));

        // Started last, so every field the task may touch is already set.
        new ActivityLoadTask(this, 4).execute();
    }

    /** Shows the list, or the empty view when no stream is saved. */
    public final void updateEmptyState() {
        if (!streams.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // The old placeholder is removed before a new one is inflated. Repeated calls with an
            // empty list therefore leave one copy, not a stack of them.
            emptyContainer.removeAllViews();
            emptyContainer.addView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
            // With the list hidden, the add button is the control left to reach, so on a TV box
            // focus moves there.
            if (Utils.isTvBox(this)) {
                findViewById(R.id.btn_add_stream).requestFocus();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The store opened in onCreate is closed here, before the base class finishes tearing the
        // screen down.
        streamStore.close();
        super.onDestroy();
    }
}
