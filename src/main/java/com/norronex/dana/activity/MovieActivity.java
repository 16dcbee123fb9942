/*
 * Runs a landscape screen with a category list and a paged item grid, laid out like the live-TV
 * screen but using movie listeners, a MovieAdapter and a different ScrollLoader argument. onCreate
 * sets the layout, finds the views, creates the request helper, dialog and lists, and wires clicks
 * and scrolling before posting a MovieLoadTask. loadContent starts a PagedItemsTask from the
 * current page, categoryId and categoryType and keeps it in loadTask. updateEmptyView switches
 * between grid and placeholder based on whether items is empty.
 */
package com.norronex.dana.activity;

import app.ui.DialogStyler;

import app.listeners.MovieClickListener;
import app.listeners.MovieCallbacks;
import app.listeners.MovieLoadTask;
import app.listeners.MovieDialogCallbacks;
import app.listeners.ScrollLoader;

import app.list.FocusableListAdapter;
import app.list.MovieAdapter;

import app.loader.PagedItemsTask;

import app.window.WindowHelper;

import dialogs.AlertDialogHelper;

import app.util.Utils;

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

import app.tasks.DelayedAction;

public class MovieActivity extends BaseActivity
{
    public int selectedCategory = 1;

    public MovieAdapter itemAdapter;
    public ArrayList items, categories;
    public FocusableListAdapter categoryAdapter;

    public FrameLayout emptyContainer;
    /**
     * Boxed flags that all start false.
     */
    public Boolean allLoaded = false, loadingMore = false, loading = false;
    /**
     * Page number read by loadContent for each new task, starting at 1.
     */
    public int page = 1;
    /**
     * Stays "0" unless another part of the program assigns a category id.
     */
    public String categoryId = "0";
    public int categoryType = 0;
    public PagedItemsTask loadTask;
    public RecyclerView contentGrid, categoryList;
    public ProgressBar loadingView;
    public RequestHelper requestHelper;
    public AlertDialogHelper progressDialog;

    public final void updateEmptyView()
    {
        // A non-empty list shows the grid and hides the placeholder,
        // then returns early.
        if (!this.items.isEmpty()) {
            this.contentGrid.setVisibility(View.VISIBLE);
            this.emptyContainer.setVisibility(View.GONE);
            return;
        }
        this.contentGrid.setVisibility(View.GONE);
        this.emptyContainer.setVisibility(View.VISIBLE);
        // Old placeholder views are removed so repeated empty calls leave only one.
        this.emptyContainer.removeAllViews();

        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131558602, null);
        this.emptyContainer.addView(view);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Views below are looked up in this layout, so it has to be set first.
        setContentView(2131558437);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(2131362610).setBackgroundResource(Utils.getThemeBackground(this));
        findViewById(2131362152).setOnClickListener(new MovieClickListener(this, 0));
        // A TV box hides the view that just received a click listener.
        if (Utils.isTvBox(this)) {
            findViewById(2131362152).setVisibility(View.GONE);
        }

        this.requestHelper = new RequestHelper(this, new MovieCallbacks(this, 0), 25);
        this.progressDialog = new AlertDialogHelper(this);
        // The lists are created before the posted load task or any scroll can use them.
        this.items = new ArrayList();
        this.categories = new ArrayList();
        ((TextView) findViewById(2131362686)).setText(getString(2131886364));
        this.loadingView = findViewById(2131362413);
        this.emptyContainer = findViewById(2131362094);
        this.contentGrid = findViewById(2131362494);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        // Replaces the span of 1 given to the constructor: 6 columns on a TV box, otherwise 5.
        layoutManager.setSpanCount(Utils.isTvBox(this) ? 6 : 5);
        this.contentGrid.setLayoutManager(layoutManager);
        DialogStyler.style(contentGrid);
        this.contentGrid.setHasFixedSize(true);
        this.contentGrid.addOnScrollListener(new ScrollLoader(this, layoutManager, 3));
        this.categoryList = findViewById(2131362496);
        this.categoryList.setLayoutManager(new LinearLayoutManager(this));
        DialogStyler.style(categoryList);
        this.categoryList.setHasFixedSize(true);
        findViewById(2131362181).setOnClickListener(new MovieClickListener(this, 1));
        // Posted with zero delay, so it runs once onCreate finishes, after the last click listener
        // is set.
        new Handler().postDelayed(new MovieLoadTask(this, 0), 0L);
        findViewById(2131362212).setOnClickListener(new MovieClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        // Only a dialog that is still showing gets cancelled before the activity goes away.
        if ((this.progressDialog != null) && (this.progressDialog.isShowing())) {
            this.progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // HOME on ACTION_DOWN is consumed here; other keys and actions fall through.
        if ((keyCode == KeyEvent.KEYCODE_HOME) &&
            (event.getAction() == KeyEvent.ACTION_DOWN)) {
            Utils.goHome(this);
            return true;
        }

        // BACK on press finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) &&
            (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created with the activity itself, earlier than onCreate.
     */
    public final DelayedAction searchWatcher = new DelayedAction(this, 4);

    public final void loadContent() {
        // A new task per call, stored so the running load can be reached later, built from the
        // fields' current values.
        this.loadTask = new PagedItemsTask(this, this.page, this.categoryId, this.categoryType, new MovieDialogCallbacks(this, 1));
        this.loadTask.execute(new String[0]);
    }
}
