/*
 * Shows categories in a grid that is five columns wide on a TV box and three elsewhere. The
 * RequestHelper is built with a CategoriesCallback and the value 25. An ActivityLoadTask with
 * index 1 is started once the list and helpers exist. updateContentView chooses between the grid
 * and an inflated empty placeholder based on the categories list. A loading dialog still showing
 * is cancelled on destroy.
 */
package com.norronex.dana.activity;

import app.ui.DialogStyler;

import app.listeners.ActivityLoadTask;
import app.listeners.CategoriesCallback;

import app.window.WindowHelper;

import dialogs.AlertDialogHelper;

import app.util.Utils;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.ActivitySession;

import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.R;

import app.core.BaseActivity;

import java.util.ArrayList;

import app.handlers.ButtonClickListener;

public class CategoriesActivity extends BaseActivity {

    /**
     * Raw list read by updateContentView, where an empty list shows the placeholder instead of the
     * grid; it starts empty in onCreate.
     */
    public ArrayList categories;
    public FrameLayout emptyContainer;
    public RecyclerView categoriesList;
    public RequestHelper categoryLoader;
    public ActivitySession session;
    public AlertDialogHelper loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);

        // Always landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);

        View mainContent = findViewById(R.id.main_contents);
        mainContent.setBackgroundResource(Utils.getThemeBackground(this));

        findViewById(R.id.btn_back).setOnClickListener(new ButtonClickListener(9, this));

        if (Utils.isTvBox(this)) {
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }

        loadingDialog = new AlertDialogHelper(this);

        session = new ActivitySession(this);
        // Created before the list fields are looked up and before the load task starts, so both
        // the callback and the task find it set.
        categoryLoader = new RequestHelper(this, new CategoriesCallback(this), 25);
        categories = new ArrayList<>();

        emptyContainer = findViewById(R.id.empty_container);
        categoriesList = findViewById(R.id.list_view);

        // Span count follows the device type, 5 columns on a TV box and 3 otherwise; setSpanCount
        // repeats the value already given to the constructor.
        int spanCount;
        GridLayoutManager gridLayoutManager;
        if (Utils.isTvBox(this)) {
            spanCount = 5;
            gridLayoutManager = new GridLayoutManager(this, 5);
        } else {
            spanCount = 3;
            gridLayoutManager = new GridLayoutManager(this, 3);
        }
        gridLayoutManager.setSpanCount(spanCount);
        categoriesList.setLayoutManager(gridLayoutManager);
        DialogStyler.style(categoriesList);
        // Fixed size lets RecyclerView skip re-measuring the list view itself when the adapter
        // contents change.
        categoriesList.setHasFixedSize(true);

        // Started last, so the task runs after the session, loader, list and views are all set up.
        new ActivityLoadTask(this, 1).execute(new String[] {});
    }

    /**
     * Switches between the grid and the placeholder using the current categories list. In the
     * empty case any earlier placeholder is removed first, so repeated calls leave exactly one
     * placeholder.
     */
    public final void updateContentView() {
        if (!categories.isEmpty()) {
            categoriesList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            if (Utils.isTvBox(this)) {
                categoriesList.requestFocus();
            }
        } else {
            categoriesList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View v = inflater.inflate(R.layout.empty_category, null);
            v.findViewById(R.id.title).setVisibility(View.GONE);
            emptyContainer.addView(v);
        }
    }
    
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;
                case KeyEvent.KEYCODE_HOME:
                    Utils.goHome(this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing is cancelled before teardown, so it is not left attached to the
        // finishing activity.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.cancel();
        super.onDestroy();
    }
}
