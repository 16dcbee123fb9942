/*
 * Builds a two-list channel picker: a category column and a channel grid. onCreate sets up both
 * views and starts LoadItemsTask to fill the categories. A category choice goes through
 * selectCategory, which resets paging and the grid and then calls fetchStreams. fetchStreams
 * starts a PagedItemsTask with the current page, categoryId and mode, whose page fields the grid's
 * ScrollLoader and the load callbacks work on. updateEmptyState then shows either the grid or the
 * empty layout, depending on what streams holds.
 */
package com.norronex.dana.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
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
import app.listeners.FilterClickListener;
import app.listeners.FilterLoadCallback;
import app.listeners.ScrollLoader;
import app.loader.LoadItemsTask;
import app.loader.PagedItemsTask;
import app.model.CategoryItem;
import app.tasks.DelayedAction;
import app.ui.DialogStyler;
import app.util.Utils;
import app.window.WindowHelper;
import dialogs.AlertDialogHelper;

/**
 * Channel picker of the multi-screen for an account: the live categories (after the fixed
 * favourites, recent and top entries), their channels page by page; a tap returns the channel's
 * stream_id as the result. mode is the page kind of PagedItemsTask (0 a category, 1 favourites,
 * 2 recent, 3 top); loading marks the last page, isRefreshing a page load in progress and
 * isFirstLoad a page after the first.
 */
public class FilterActivity extends BaseActivity {

    /**
     * The mode a fresh screen starts in, the category page kind; selectCategory overwrites mode on
     * every choice.
     */
    public static int DEFAULT_MODE = 0;

    /**
     * selectedIndex starts at 3, the first entry after the three fixed ones; page is 1-based and
     * goes back to 1 on each category change.
     */
    public int selectedIndex = 3, page = 1, mode = DEFAULT_MODE;
    public ArrayList streams, categoryItems;
    public String categoryId = "";
    public FocusableListAdapter categoryAdapter;
    public RecyclerView categoryList, streamList;
    public BaseListAdapter streamAdapter;
    public AlertDialogHelper progressDialog;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public Boolean loading = false, isFirstLoad = false, isRefreshing = false;
    public final DelayedAction searchWatcher = new DelayedAction(this, 20);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));
        ((TextView) findViewById(R.id.tv_page_title)).setText(R.string.title_live_tv);
        findViewById(R.id.btn_search_page).setVisibility(View.GONE);

        progressDialog = new AlertDialogHelper(this);
        streams = new ArrayList();
        categoryItems = new ArrayList();
        progressBar = findViewById(R.id.pb_content_load);
        emptyContainer = findViewById(R.id.fl_empty);

        streamList = findViewById(R.id.rv_content);
        // Six grid columns on a TV box, five otherwise.
        GridLayoutManager layoutManager = new GridLayoutManager(this, Utils.isTvBox(this) ? 6 : 5);
        streamList.setLayoutManager(layoutManager);
        DialogStyler.style(streamList);
        // ScrollLoader is built with this grid's layout manager; the playlist picker builds the
        // same listener with 1 instead of 0.
        streamList.addOnScrollListener(new ScrollLoader(this, layoutManager, 0));
        categoryList = findViewById(R.id.rv_category);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        DialogStyler.style(categoryList);

        findViewById(R.id.btn_back).setOnClickListener(new FilterClickListener(this, 0));
        findViewById(R.id.btn_sort).setOnClickListener(new FilterClickListener(this, 1));
        // Categories load first. categoryAdapter stays null until it is assigned elsewhere, so
        // selectCategory must not run before then.
        new LoadItemsTask(this, 1, new FilterLoadCallback(this, 0)).execute(new String[0]);
    }

    /** Selects the category at index and loads its first page. */
    public final void selectCategory(int index) {
        // An index outside the list is ignored, and so is any index while the list is still empty;
        // the current selection and grid stay as they are.
        if (index < 0 || index >= categoryItems.size()) {
            return;
        }
        selectedIndex = index;
        categoryAdapter.setSelectedIndex(index);
        categoryId = ((CategoryItem) categoryItems.get(index)).id;
        // Indices 0, 1 and 2 are the fixed entries and map to modes 1, 2 and 3, so index 1 gives
        // mode 2 (recent). Index 3 or more gives mode 0, a real category identified by categoryId.
        mode = index < 3 ? index + 1 : 0;
        // The old channels, adapter and paging flags are cleared before the fetch. The new
        // category then starts on page 1, with no rows of the previous one left in the grid.
        streams.clear();
        streamAdapter = null;
        streamList.setAdapter(null);
        page = 1;
        loading = false;
        isFirstLoad = false;
        isRefreshing = false;
        fetchStreams();
    }

    /** Loads the next page of the selected category. */
    public final void fetchStreams() {
        // Reads the fields as they are at call time, so callers set page, categoryId and mode
        // first; every page gets a new FilterLoadCallback.
        new PagedItemsTask(this, page, categoryId, mode, new FilterLoadCallback(this, 1)).execute(new String[0]);
    }

    /** Shows the channels, or the empty view when there are none. */
    public final void updateEmptyState() {
        progressBar.setVisibility(View.GONE);
        if (!streams.isEmpty()) {
            streamList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            streamList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Removing the previous empty layout first keeps repeated calls from stacking copies
            // of it.
            emptyContainer.removeAllViews();
            emptyContainer.addView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
        }
    }

    @Override
    public final void onDestroy() {
        // A dialog still open when the activity goes away is cancelled first, so it is not left
        // attached to a finished window.
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }
}
