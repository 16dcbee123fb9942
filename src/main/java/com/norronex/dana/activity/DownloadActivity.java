/*
 * Lists the downloaded movies in a six-column grid. onCreate only sets up the window, the back
 * button and the grid, then hands the loading to ActivityLoadTask in mode 2. updateEmptyState
 * chooses between the grid and the empty view from whatever downloads holds when it is called.
 */
package com.norronex.dana.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.content.pm.ActivityInfo;

import com.norronex.dana.R;

import java.util.ArrayList;

import app.core.BaseActivity;
import app.database.DBHelper;
import app.listeners.ActivityLoadTask;
import app.model.DownloadItem;
import app.util.Utils;
import app.window.WindowHelper;
import dialogs.AlertDialogHelper;

/**
 * The downloaded movies: the download_movie rows whose file is in the app's files
 * (ActivityLoadTask mode 2). A tap plays one (PlayerDownloadActivity), a long press deletes it.
 */
public class DownloadActivity extends BaseActivity {
    public DBHelper downloadStore;
    /**
     * The list that updateEmptyState checks to choose between the grid and the empty view.
     */
    public ArrayList<DownloadItem> downloads = new ArrayList<>();
    public AlertDialogHelper progressDialog;
    public View emptyLayout;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        downloadStore = new DBHelper(this);
        progressDialog = new AlertDialogHelper(this);
        emptyLayout = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv_download);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        // Mode 2 of ActivityLoadTask is the download-list load; onCreate itself adds nothing to
        // downloads.
        new ActivityLoadTask(this, 2).execute();
    }

    /** Shows the grid, or the empty view when nothing is downloaded. */
    public final void updateEmptyState() {
        // For example, zero items hides the grid and shows fl_empty, while any item does the
        // reverse.
        boolean empty = downloads.isEmpty();
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
