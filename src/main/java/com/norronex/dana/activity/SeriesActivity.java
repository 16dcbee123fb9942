/*
 * Browses series by category. onCreate builds the category list and a grid whose scroll listener
 * is a ScrollLoader, then posts the first load to a Handler. selectCategory resets the paging
 * state and cancels any pending request. It then calls fetchSeries directly, or, for a restricted
 * category, hands off to an ApiClient with a SeriesCallbacks. fetchSeries starts a PagedItemsTask
 * from the shared fields page, categoryId and mode, and keeps it in loadTask so a later selection
 * can cancel it. updateEmptyState swaps between the grid and an empty note, depending on whether
 * seriesItems holds anything.
 */
package com.norronex.dana.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.content.pm.ActivityInfo;

import com.norronex.dana.R;

import java.util.ArrayList;

import app.core.BaseActivity;
import app.list.FocusableListAdapter;
import app.list.MovieAdapter;
import app.listeners.ScrollLoader;
import app.listeners.SeriesCallbacks;
import app.listeners.SeriesClickListener;
import app.listeners.SeriesLoadCallback;
import app.listeners.SeriesLoadRunnable;
import app.loader.PagedItemsTask;
import app.model.CategoryItem;
import app.session.ApiClient;
import app.tasks.DelayedAction;
import app.util.Utils;
import app.window.WindowHelper;
import dialogs.AlertDialogHelper;

/**
 * Series browser: the series categories on the left (first three fixed: favourites, recently
 * watched, recently added), a paged grid of series on the right; a tap opens the details.
 */
public class SeriesActivity extends BaseActivity {
    /**
     * Mode for a server category; it is also the starting mode before any category is chosen.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Raw lists: categoryItems holds CategoryItem entries (selectCategory casts them), and
     * seriesItems holds the grid's contents.
     */
    public ArrayList seriesItems, categoryItems;
    /**
     * Starts as "0" until selectCategory copies in the chosen category's id.
     */
    public String categoryId = "0";
    /** mode: 1 favourites, 2 recently watched, 3 recently added, 0 a category of the server (the only one paged). */
    public int selectedIndex = 3, page = 1, mode = DEFAULT_MODE;
    /** loading: the last page came; isFirstLoad: the grid has its adapter; isRefreshing: a page is on its way. */
    public Boolean loading = false, isFirstLoad = false, isRefreshing = false;
    public AlertDialogHelper progressDialog;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public FocusableListAdapter categoryAdapter;
    public RecyclerView categoryList, seriesList;
    public MovieAdapter seriesAdapter;
    public PagedItemsTask loadTask;
    public final TextWatcher searchWatcher = new DelayedAction(this, 5);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        // Fixed to landscape, like the other screens here.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));
        // On a TV box the on-screen back button is hidden; there the remote's back key reaches
        // onKeyDown, which finishes the activity.
        findViewById(R.id.btn_back).setOnClickListener(new SeriesClickListener(this, 0));
        if (Utils.isTvBox(this)) {
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.tv_page_title)).setText(R.string.title_series);
        progressDialog = new AlertDialogHelper(this);
        seriesItems = new ArrayList();
        categoryItems = new ArrayList();
        progressBar = findViewById(R.id.pb_content_load);
        emptyContainer = findViewById(R.id.fl_empty);

        seriesList = findViewById(R.id.rv_content);
        // 6 columns on a TV box, 5 elsewhere.
        GridLayoutManager layoutManager = new GridLayoutManager(this, Utils.isTvBox(this) ? 6 : 5);
        seriesList.setLayoutManager(layoutManager);
        seriesList.setHasFixedSize(true);
        // The ScrollLoader gets the same layout manager the grid uses, plus the value 7.
        seriesList.addOnScrollListener(new ScrollLoader(this, layoutManager, 7));
        categoryList = findViewById(R.id.rv_category);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryList.setHasFixedSize(true);

        findViewById(R.id.btn_sort).setOnClickListener(new SeriesClickListener(this, 1));
        findViewById(R.id.btn_search_page).setOnClickListener(new SeriesClickListener(this, 2));
        // A zero delay still defers the first load until after onCreate returns, once the views
        // above are in place.
        new Handler().postDelayed(new SeriesLoadRunnable(this, 0), 0L);
    }

    /** Loads the next page of the chosen category. */
    public final void fetchSeries() {
        // Reads page, categoryId and mode as they are at this call; loadTask keeps the request so
        // selectCategory can cancel it.
        loadTask = new PagedItemsTask(this, page, categoryId, mode, new SeriesLoadCallback(this, 1));
        loadTask.execute(new String[0]);
    }

    /**
     * Shows the category at index from its first page; a locked category asks for the parental
     * password first.
     */
    public final void selectCategory(int index) {
        // Out-of-range indexes, e.g. -1 or categoryItems.size(), leave every field unchanged.
        if (index < 0 || index >= categoryItems.size()) {
            return;
        }
        selectedIndex = index;
        CategoryItem category = (CategoryItem) categoryItems.get(index);
        categoryId = category.id;
        categoryAdapter.setSelectedIndex(index);
        // The previous category's request is cancelled before the lists and counters below are
        // reset.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        // The items are cleared and the adapter is told, so the grid drops the old category at
        // once; the adapter is null until the grid first gets one.
        seriesItems.clear();
        if (seriesAdapter != null) {
            seriesAdapter.notifyDataSetChanged();
        }
        // Only the first three entries carry their mode in their id: index 1 with id "2" gives
        // mode 2, while index 5 gives mode 0. Integer.parseInt throws if such an id is not
        // numeric.
        mode = index < 3 ? Integer.parseInt(category.id) : 0;
        // All three flags and the page go back to their start values, so the next fetch asks for
        // page 1 of the new category.
        loading = false;
        isFirstLoad = false;
        isRefreshing = false;
        page = 1;
        // A restricted name makes no fetch here; loading is left to the SeriesCallbacks given to
        // ApiClient.
        if (Utils.isRestricted(category.name)) {
            new ApiClient(this, index, new SeriesCallbacks(this, 2));
        } else {
            fetchSeries();
        }
    }

    /** The grid, or the empty note when there is nothing to show. */
    public final void updateEmptyState() {
        if (!seriesItems.isEmpty()) {
            seriesList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            return;
        }
        seriesList.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        // The old views are removed before inflating, so repeated calls on an empty list show one
        // empty layout, not a stack of them.
        emptyContainer.removeAllViews();
        emptyContainer.addView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back finishes the screen; every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing is cancelled before the activity is torn down, so it is not left
        // on a finished window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }
}
