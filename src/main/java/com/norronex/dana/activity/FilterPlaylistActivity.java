/*
 * Shows a picker with the same shape as the account one, but over a playlist's groups. onCreate
 * prepares the group column and channel grid and starts LoadItemsTask in mode 4 for the groups.
 * changeCategory records the chosen group, clears the grid and posts a FilterPlaylistRunnable
 * through a Handler to carry on with the reload. loadItems starts a ContentPageTask for the
 * current page of the selected group, keyed by the group's name. setEmpty shows either the grid or
 * the empty layout, depending on itemList.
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

import com.norronex.dana.R;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.core.BaseActivity;
import app.list.FocusableListAdapter;
import app.listeners.FilterPlaylistClickListener;
import app.listeners.FilterPlaylistLoadCallback;
import app.listeners.FilterPlaylistRunnable;
import app.listeners.ScrollLoader;
import app.loader.ContentPageTask;
import app.loader.LoadItemsTask;
import app.model.CategoryItem;
import app.tasks.DelayedAction;
import app.ui.DialogStyler;
import app.util.Utils;
import app.window.WindowHelper;
import dialogs.AlertDialogHelper;

/**
 * Channel picker of the multi-screen for a playlist: the playlist's live groups, their channels
 * page by page; a tap returns the channel's URL as the stream_id result. isOver marks the group's
 * last page, isLoading a page load in progress and isScroll a page after the first.
 */
public class FilterPlaylistActivity extends BaseActivity {

    public ArrayList itemList, categoryList;
    public String categoryId = "";
    /**
     * selectedPosition indexes categoryList and starts at the first group; page is 1-based.
     */
    public int selectedPosition = 0, page = 1;
    public FocusableListAdapter categoryAdapter;
    public RecyclerView rvCategories, rvItems;
    public BaseListAdapter itemAdapter;
    public AlertDialogHelper progressDialog;
    public ProgressBar progressBar;
    public FrameLayout emptyLayout;
    public Boolean isOver = false, isScroll = false, isLoading = false;
    public final DelayedAction searchWatcher = new DelayedAction(this, 21);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_playlist);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));
        ((TextView) findViewById(R.id.tv_page_title)).setText(R.string.title_live_tv);
        findViewById(R.id.btn_search_page).setVisibility(View.GONE);

        progressDialog = new AlertDialogHelper(this);
        itemList = new ArrayList();
        categoryList = new ArrayList();
        progressBar = findViewById(R.id.pb_content_load);
        emptyLayout = findViewById(R.id.fl_empty);

        rvItems = findViewById(R.id.rv_content);
        // Six grid columns on a TV box, five otherwise.
        GridLayoutManager layoutManager = new GridLayoutManager(this, Utils.isTvBox(this) ? 6 : 5);
        rvItems.setLayoutManager(layoutManager);
        DialogStyler.style(rvItems);
        // Same scroll listener class as the account picker, told apart from it by 1 instead of 0.
        rvItems.addOnScrollListener(new ScrollLoader(this, layoutManager, 1));
        rvCategories = findViewById(R.id.rv_category);
        rvCategories.setLayoutManager(new LinearLayoutManager(this));
        DialogStyler.style(rvCategories);

        findViewById(R.id.btn_back).setOnClickListener(new FilterPlaylistClickListener(this, 0));
        findViewById(R.id.btn_sort).setOnClickListener(new FilterPlaylistClickListener(this, 1));
        // Groups load first. categoryAdapter is null until it is assigned elsewhere, and
        // changeCategory needs it.
        new LoadItemsTask(this, 4, new FilterPlaylistLoadCallback(this, 0)).execute(new String[0]);
    }

    /** Loads the next page of the selected group's channels. */
    public final void loadItems() {
        // The group is passed by name, not by categoryId. categoryList must hold selectedPosition,
        // so calling this while the list is empty throws.
        String group = ((CategoryItem) categoryList.get(selectedPosition)).name;
        // The page field is read at call time, so it must already hold the wanted page.
        new ContentPageTask(this, page, group, new FilterPlaylistLoadCallback(this, 1)).execute(new String[0]);
    }

    /** Selects the group at index and loads its channels from the first page. */
    public final void changeCategory(int index) {
        // Out-of-range indices are ignored, and so is any index while the group list is empty.
        if (index < 0 || index >= categoryList.size()) {
            return;
        }
        selectedPosition = index;
        categoryId = ((CategoryItem) categoryList.get(index)).id;
        categoryAdapter.setSelectedIndex(index);
        // Dropping the adapter clears the grid at once, so the previous group's channels are not
        // shown while the new ones load.
        itemAdapter = null;
        rvItems.setAdapter(null);
        // A Handler made with no arguments posts to the current thread's looper. Even with a 0 ms
        // delay, the runnable runs only after this method and the current event have returned.
        new Handler().postDelayed(new FilterPlaylistRunnable(this, index, 0), 0L);
    }

    /** Shows the channels, or the empty view when there are none. */
    public final void setEmpty() {
        progressBar.setVisibility(View.GONE);
        if (!itemList.isEmpty()) {
            rvItems.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            rvItems.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // Removing the previous empty layout first keeps repeated calls from stacking copies
            // of it.
            emptyLayout.removeAllViews();
            emptyLayout.addView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
        }
    }

    @Override
    public final void onDestroy() {
        // An open dialog is cancelled before the activity goes away, so it is not left on a
        // finished window.
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }
}
