/*
 * Landscape screen that builds a two-column grid of entry choices from saved settings and hands it
 * to an EpgAdapter. The DialogListener given to that adapter receives the same list. Five of the
 * choices each depend on a boolean in the setting_streambox preferences, and two more are always
 * appended. Back handling depends on the device: TV boxes finish normally, other devices go
 * through Dialogs.confirmLeave, and hardware back keys reach that same path through onKeyDown.
 */
package com.norronex.dana.activity;

import app.listeners.ActionHandler;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.list.EpgAdapter;

import app.models.PlayerItem;

import app.window.WindowHelper;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.dana.util.Dialogs;

import com.norronex.dana.R;

import app.core.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.DialogListener;

import app.handlers.ButtonClickListener;

import app.util.Utils;

public class SelectPlayerActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_player);


        // force landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.activity_root).setBackgroundResource(Utils.getThemeBackground(this));
        new ActionHandler(this, 15);
        // Each select_ flag defaults to true, so a missing key still shows its entry; with all
        // five set to false, only the two fixed entries remain.
        SharedPreferences sharedPreferences = getSharedPreferences("setting_streambox", Context.MODE_PRIVATE);
        RecyclerView recyclerView = findViewById(R.id.rv_players);
        // The span count is two, both in the constructor and after it.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        ArrayList<PlayerItem> playerItemList = new ArrayList<>();
        // Boolean.TRUE.equals on the autoboxed primitive acts as a plain true check.
        if (Boolean.TRUE.equals(sharedPreferences.getBoolean("select_xui", true))) {
            playerItemList.add(new PlayerItem(getString(R.string.player_xui), R.drawable.logo_xui, false));
        }
        if (Boolean.TRUE.equals(sharedPreferences.getBoolean("select_stream", true))) {
            playerItemList.add(new PlayerItem(getString(R.string.player_stream), R.drawable.stream_logo, false));
        }
        if (Boolean.TRUE.equals(sharedPreferences.getBoolean("select_playlist", true))) {
            playerItemList.add(new PlayerItem(getString(R.string.player_playlist), R.drawable.playlist_ico, false));
        }
        if (Boolean.TRUE.equals(sharedPreferences.getBoolean("select_device_id", true))) {
            playerItemList.add(new PlayerItem(getString(R.string.player_device_id), R.drawable.device_id_ico, false));
        }
        if (Boolean.TRUE.equals(sharedPreferences.getBoolean("select_single", true))) {
            playerItemList.add(new PlayerItem(getString(R.string.player_single_stream), R.drawable.profiles_logo, false));
        }
        // These two entries are added unconditionally and are the only items built with the last
        // argument true. List order sets their place at the end of the grid.
        playerItemList.add(new PlayerItem(getString(R.string.title_downloads), R.drawable.ic_close, true));
        playerItemList.add(new PlayerItem(getString(R.string.title_subscription), R.drawable.ic_power_ico, true));
        // The listener is given the same list object the adapter displays, not a separate copy.
        EpgAdapter epgAdapter = new EpgAdapter(playerItemList, new DialogListener(this, 3, playerItemList), 3);
        recyclerView.setAdapter(epgAdapter);

        // On TV boxes the grid takes focus so that remote navigation starts inside it.
        if (Utils.isTvBox(this)) {
            recyclerView.requestFocus();
        }

        /**** buttons ****/

        findViewById(R.id.select_exit_button).setOnClickListener(new ButtonClickListener(16, this));
    }

    @Override
    public final void onBackPressed() {
        // On TV devices back closes the activity normally; elsewhere it is routed to Dialogs.confirmLeave instead
        // of finishing.
        if (Utils.isTvBox(this)) {
            super.onBackPressed();
        } else {
            Dialogs.confirmLeave(SelectPlayerActivity.this);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    onBackPressed();
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_HOME:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    Utils.goHome(this);
                    return true;
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

}
