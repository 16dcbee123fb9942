/*
 * Landscape screen showing users in a two-column grid, filled by a background task started in
 * onCreate, with an add-account button below. updateEmptyState switches between the grid and an
 * empty placeholder according to whether users has entries. On TV boxes an empty grid sends focus
 * to the add-account button. A showing progress dialog is cancelled when the activity is
 * destroyed, and back asks for confirmation before leaving.
 */
package com.norronex.dana.activity;

import app.ui.DialogStyler;

import app.listeners.ActivityLoadTask;

import app.window.WindowHelper;

import dialogs.AlertDialogHelper;

import app.util.Utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.util.Dialogs;
import com.norronex.dana.R;

import app.core.BaseActivity;

import java.util.ArrayList;

import app.handlers.ButtonClickListener;

import app.session.ApiClient;

public class UsersListActivity extends BaseActivity {

    public ApiClient prefsManager;
    public RecyclerView usersList;
    /**
     * Starts empty; updateEmptyState reads it, so the placeholder shows until entries are present.
     */
    public ArrayList users;
    public FrameLayout emptyContainer;
    public AlertDialogHelper progressDialog;
    public RequestHelper requestHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users);

        // The screen is always kept in landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);

        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));

        requestHelper = new RequestHelper(this, 25);
        prefsManager = new ApiClient(this);
        progressDialog = new AlertDialogHelper(this);
        users = new ArrayList<>();

        emptyContainer = findViewById(R.id.fl_empty);
        usersList = findViewById(R.id.rv_list);

        // Two columns, set both in the constructor and again through setSpanCount(2).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanCount(2);
        usersList.setLayoutManager(gridLayoutManager);
        DialogStyler.style(usersList);
        usersList.setHasFixedSize(true);

        // Loading starts straight away in mode 5, with no network check here, unlike the device
        // sign-in screen.
        new ActivityLoadTask(this, 5).execute();

        findViewById(R.id.btn_add_account).setOnClickListener(new ButtonClickListener(20, this));
    }

    public final void updateEmptyState() {
        if (!users.isEmpty()) {
            usersList.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);

        } else {
            usersList.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // With no users on a TV box, focus goes to the add-account button, the one action left
            // for a remote.
            if (Utils.isTvBox(this)) {
                findViewById(R.id.btn_add_account).requestFocus();
            }
            // Clearing first keeps exactly one placeholder when this runs more than once.
            emptyContainer.removeAllViews();
            LayoutInflater emptyInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rootView = emptyInflater.inflate(R.layout.layout_empty_vod, null);
            emptyContainer.addView(rootView);
        }
    }

    @Override
    public final void onBackPressed() {
        Dialogs.confirmLeave(this);
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing when the activity goes away would stay attached to a dead window,
        // so it is cancelled before super.onDestroy.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK on key-down leads to the same confirmation as onBackPressed and is consumed.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)&&(keyCode == KeyEvent.KEYCODE_BACK)) {
            Dialogs.confirmLeave(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
