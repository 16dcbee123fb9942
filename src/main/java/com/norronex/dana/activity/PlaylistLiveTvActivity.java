/*
 * Lists the M3U playlist's live channels by group on a two-pane landscape screen. onCreate sets up
 * the views and the button listeners. It also attaches a ScrollLoader to the channel grid to
 * request further pages, then posts PlaylistLiveTvRunnable 0 so loading starts after creation
 * finishes. selectCategory records the chosen group, empties the grid and posts PlaylistLiveTvTask
 * for that index. loadChannels then fetches the page held in page for selectedCategoryId. page and
 * the isOver/isScroll/isLoading flags are public, and no method in this class changes them from
 * their initial values.
 */
package com.norronex.dana.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.R;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.core.BaseActivity;
import app.list.FocusableListAdapter;
import app.listeners.PlaylistLiveTvCallbacks;
import app.listeners.PlaylistLiveTvClickListener;
import app.listeners.PlaylistLiveTvLoadCallback;
import app.listeners.PlaylistLiveTvRunnable;
import app.listeners.PlaylistLiveTvTask;
import app.listeners.ScrollLoader;
import app.loader.ContentPageTask;
import app.model.CategoryItem;
import app.tasks.DelayedAction;
import app.ui.DialogStyler;
import app.util.Utils;
import app.window.WindowHelper;
import dialogs.AlertDialogHelper;

/**
 * Live channels of the M3U playlist: its groups on the left (LoadItemsTask mode 4), the channels
 * of the selected group on the right, ten a page (ContentPageTask), more pages on scroll; a tap
 * plays the channel in PlayerLiveActivity. isOver marks the group's last page, isLoading a page
 * load in progress and isScroll a page after the first.
 */
public class PlaylistLiveTvActivity extends BaseActivity {

    /**
     * Raw lists. items decides whether updateEmptyState shows the grid or the empty view;
     * categories is what selectCategory indexes.
     */
    public ArrayList items, categories;
    public String selectedCategoryId = "";
    /**
     * page starts at 1 and loadChannels passes it unchanged to ContentPageTask.
     */
    public int selectedPosition = 0, page = 1;
    public FocusableListAdapter categoryAdapter;
    public RecyclerView categoryRecycler, contentRecycler;
    public BaseListAdapter contentAdapter;
    public AlertDialogHelper loadingDialog;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public Boolean isOver = false, isScroll = false, isLoading = false;
    public RequestHelper loader;
    public final DelayedAction searchWatcher = new DelayedAction(this, 22);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_live);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));
        ((TextView) findViewById(R.id.tv_page_title)).setText(R.string.title_live_tv);

        loadingDialog = new AlertDialogHelper(this);
        loader = new RequestHelper(this, new PlaylistLiveTvCallbacks(this, 0), 25);
        items = new ArrayList();
        categories = new ArrayList();
        progressBar = findViewById(R.id.pb_content_load);
        emptyContainer = findViewById(R.id.fl_empty);

        contentRecycler = findViewById(R.id.rv_content);
        // Six columns on a TV box, five otherwise; ScrollLoader gets this same manager.
        GridLayoutManager layoutManager = new GridLayoutManager(this, Utils.isTvBox(this) ? 6 : 5);
        contentRecycler.setLayoutManager(layoutManager);
        DialogStyler.style(contentRecycler);
        contentRecycler.addOnScrollListener(new ScrollLoader(this, layoutManager, 4));
        categoryRecycler = findViewById(R.id.rv_category);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        DialogStyler.style(categoryRecycler);

        findViewById(R.id.btn_back).setOnClickListener(new PlaylistLiveTvClickListener(this, 0));
        findViewById(R.id.btn_sort).setOnClickListener(new PlaylistLiveTvClickListener(this, 1));
        findViewById(R.id.btn_search_page).setOnClickListener(new PlaylistLiveTvClickListener(this, 2));
        // A zero delay still defers the runnable to a later pass of the main looper, after
        // onCreate has returned.
        new Handler().postDelayed(new PlaylistLiveTvRunnable(this, 0), 0L);
    }

    /** Loads the next page of the selected group's channels. */
    public final void loadChannels() {
        new ContentPageTask(this, page, selectedCategoryId, new PlaylistLiveTvLoadCallback(this, 1)).execute(new String[0]);
    }

    /** Highlights the group at index and loads its channels from the first page. */
    public final void selectCategory(int index) {
        // An out-of-range index, including any index while categories is empty, is ignored and
        // leaves the current selection as it is.
        if (index < 0 || index >= categories.size()) {
            return;
        }
        selectedPosition = index;
        // The group's name serves as its id for ContentPageTask.
        selectedCategoryId = ((CategoryItem) categories.get(index)).name;
        categoryAdapter.setSelectedIndex(index);
        // Empties the grid at once, before the new group's channels arrive.
        contentAdapter = null;
        contentRecycler.setAdapter(null);
        // Posted rather than run inline, so it runs after the current event has finished.
        new Handler().postDelayed(new PlaylistLiveTvTask(this, index, 0), 0L);
    }

    /** Shows the channels, or the empty view when there are none. */
    public final void updateEmptyState() {
        // The progress bar is hidden in both branches.
        progressBar.setVisibility(View.GONE);
        if (!items.isEmpty()) {
            contentRecycler.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            contentRecycler.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old children are removed so repeated calls don't stack empty layouts.
            emptyContainer.removeAllViews();
            emptyContainer.addView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
        }
    }

    @Override
    public final void onDestroy() {
        // The loading dialog is cancelled only if it is showing, so it isn't left attached to a
        // destroyed activity.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        super.onDestroy();
    }
}
