/*
 * Shows AppConfig.programs as a vertical list through EpgAdapter in mode 2, with the empty layout
 * in its place when the list has nothing.
 */
package com.norronex.dana.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.content.pm.ActivityInfo;

import com.norronex.dana.R;

import app.compat.PlaylistController;
import app.config.AppConfig;
import app.core.BaseActivity;
import app.list.EpgAdapter;
import app.util.Utils;
import app.window.WindowHelper;

/**
 * The panel's notifications (AppConfig.programs, loaded at start); a tap shows one
 * (NotificationsWebActivity).
 */
public class NotificationsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));
        // Back only finishes the activity.
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        RecyclerView list = findViewById(R.id.rv_notifications);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new EpgAdapter(AppConfig.programs, new PlaylistController(30, this), 2));
        // The list and the empty view are switched once, from the list's size at creation, and
        // exactly one of them ends up visible.
        list.setVisibility(AppConfig.programs.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.fl_empty).setVisibility(AppConfig.programs.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
