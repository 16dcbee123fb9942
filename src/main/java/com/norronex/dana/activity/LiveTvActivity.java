/*
 * Runs a landscape screen with a category list on one side and a paged grid of items, fed by a
 * PagedItemsTask. onCreate sets the content view, looks up the views, builds the helpers and both
 * lists, and wires the click and scroll listeners, then posts a startup task to the main looper.
 * selectCategory stores the chosen index and id, cancels any running load, empties the shared
 * items list and posts an IndexRunnable with loading already true. loadContent starts a new task
 * from the current pageNumber, categoryId and mode. updateEmptyView picks grid or placeholder from
 * the same items list.
 */
package com.norronex.dana.activity;

import app.ui.DialogStyler;

import app.listeners.LiveTvClickListener;
import app.listeners.LiveTvCallbacks;
import app.listeners.LiveTvDelayedTask;
import app.listeners.LiveTvDialogCallbacks;
import app.listeners.ScrollLoader;

import app.list.FocusableListAdapter;

import app.loader.PagedItemsTask;

import app.window.WindowHelper;

import dialogs.AlertDialogHelper;

import app.runnables.IndexRunnable;

import app.model.CategoryItem;

import app.util.Utils;

import app.tasks.DelayedAction;

import app.adapters.BaseListAdapter;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.norronex.dana.util.RequestHelper;

import app.core.BaseActivity;

import java.util.ArrayList;

public class LiveTvActivity extends BaseActivity
{
    public RequestHelper requestHelper;
    public AlertDialogHelper progressDialog;

    public ArrayList items, categories;
    public FocusableListAdapter categoryAdapter;
    public RecyclerView contentGrid, categoryList;
    public FrameLayout emptyContainer;
    public ProgressBar loadingBar;
    /**
     * Boxed flags that start false; loading is set true by selectCategory before its runnable is
     * posted.
     */
    public Boolean loading = false, loadingMore = false, isRefreshing = false;
    /**
     * Page number handed to each new PagedItemsTask, starting at 1.
     */
    public int pageNumber = 1;
    /**
     * Holds "0" until selectCategory copies the id of a chosen CategoryItem.
     */
    public String categoryId = "0";
    public int mode = 0;
    public int selectedCategory = 1;
    public PagedItemsTask loadTask;
    public BaseListAdapter itemAdapter;

    public final void selectCategory(int index)
    {
        // An out-of-range index changes nothing: with 3 categories, -1 or 3 neither cancels the
        // load nor clears the list.
        if ((index >= 0) && (index < this.categories.size())) {
            this.selectedCategory = index;
            // The cast needs every entry in categories to be a CategoryItem.
            this.categoryId = ((CategoryItem) this.categories.get(index)).id;
            this.categoryAdapter.setSelectedIndex(index);

            // Drop the running load and the current channels before loading the new category
            if (this.loadTask != null) {
                this.loadTask.cancel(true);
            }
            if (!this.items.isEmpty()) {
                this.items.clear();
            }
            // The adapter is null until one is attached, so the notify is skipped on an early
            // switch.
            if (this.itemAdapter != null) {
                this.itemAdapter.notifyDataSetChanged();
            }

            this.loading = true;
            // A zero-delay post still runs only after this method returns, on the looper of the
            // thread that made the Handler.
            new Handler().postDelayed(new IndexRunnable(index, 4, this), 0L);
        }
    }

    /**
     * Content and placeholder are shown one at a time: an empty list hides the grid and shows the
     * placeholder.
     */
    public final void updateEmptyView() {
        if (!this.items.isEmpty()) {
            this.contentGrid.setVisibility(View.VISIBLE);
            this.emptyContainer.setVisibility(View.GONE);
        } else {
            this.contentGrid.setVisibility(View.GONE);
            this.emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated empty calls from stacking placeholder views.
            this.emptyContainer.removeAllViews();
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131558602, null);
            this.emptyContainer.addView(view);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or they return null.
        setContentView(2131558437);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(2131362610).setBackgroundResource(Utils.getThemeBackground(this));
        findViewById(2131362152).setOnClickListener(new LiveTvClickListener(this, 0));
        // On a TV box the view wired just above is hidden, though its listener stays attached.
        if (Utils.isTvBox(this)) {
            findViewById(2131362152).setVisibility(View.GONE);
        }
        this.progressDialog = new AlertDialogHelper(this);
        this.requestHelper = new RequestHelper(this, new LiveTvCallbacks(this, 0), 25);
        // Both lists exist before the deferred startup task or any scroll can touch them.
        this.items = new ArrayList();
        this.categories = new ArrayList();
        ((TextView) findViewById(2131362686)).setText(getString(2131886302));
        this.loadingBar = findViewById(2131362413);
        this.emptyContainer = findViewById(2131362094);
        this.contentGrid = findViewById(2131362494);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        // The span count passed to the constructor is replaced: 6 columns on a TV box, 5
        // elsewhere.
        layoutManager.setSpanCount(Utils.isTvBox(this) ? 6 : 5);
        this.contentGrid.setLayoutManager(layoutManager);
        DialogStyler.style(this.contentGrid);
        this.contentGrid.setHasFixedSize(true);
        this.contentGrid.addOnScrollListener(new ScrollLoader(this, layoutManager, 2));
        this.categoryList = findViewById(2131362496);
        this.categoryList.setLayoutManager(new LinearLayoutManager(this));
        DialogStyler.style(this.categoryList);
        this.categoryList.setHasFixedSize(true);
        findViewById(2131362181).setOnClickListener(new LiveTvClickListener(this, 1));
        // Runs after onCreate returns, so the listener set on the next line is already in place.
        new Handler().postDelayed(new LiveTvDelayedTask(this, 0), 0L);
        findViewById(2131362212).setOnClickListener(new LiveTvClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        // A showing dialog is cancelled so it does not outlive the destroyed activity.
        if ((this.progressDialog != null) && (this.progressDialog.isShowing())) {
            this.progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On HOME only the press is consumed, the release goes
        // to the base class.
        if ((keyCode == KeyEvent.KEYCODE_HOME) &&
            (event.getAction() == KeyEvent.ACTION_DOWN)) {
            Utils.goHome(this);
            return true;
        }

        // On BACK the press closes this screen directly.
        if ((keyCode == KeyEvent.KEYCODE_BACK) &&
            (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Built with the activity during construction, before onCreate runs.
     */
    public final DelayedAction searchWatcher = new DelayedAction(this, 3);

    public final void loadContent() {
        // Each call reads pageNumber, categoryId and mode as they are now and keeps the task so
        // selectCategory can cancel it.
        this.loadTask = new PagedItemsTask(this, this.pageNumber, this.categoryId, this.mode, new LiveTvDialogCallbacks(this, 1));
        this.loadTask.execute(new String[0]);
    }
}
