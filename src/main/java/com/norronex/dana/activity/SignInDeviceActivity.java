/*
 * Shows this device's Android ID and a vertical list of devices fetched for that ID. On start, if
 * the network is available, it builds a "get_device_user" panel request carrying the ID and runs
 * it in a background task, with an action handler bound to this activity. Without network it shows
 * a short toast and the empty state straight away. updateEmptyState chooses between the list and
 * an empty placeholder from the contents of devices. Back asks for confirmation before leaving.
 */
package com.norronex.dana.activity;

import app.ui.DialogStyler;

import app.listeners.ActionHandler;

import app.loader.MultiModeTask;

import app.window.WindowHelper;

import dialogs.AlertDialogHelper;

import app.util.Utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.Toast;

import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.util.Dialogs;
import com.norronex.dana.R;

import app.core.BaseActivity;

import java.util.ArrayList;

import app.handlers.ButtonClickListener;

import app.session.ApiClient;

public class SignInDeviceActivity extends BaseActivity {

    public AlertDialogHelper progressDialog;
    public ApiClient prefsManager;
    /**
     * Starts empty; updateEmptyState reads it to choose between the list and the placeholder.
     */
    public ArrayList devices;
    public RecyclerView deviceList;
    public FrameLayout emptyContainer;
    public ProgressBar progressBar;
    public RequestHelper requestHelper;

    /**
     * Fallback shown when reading the ID throws; whatever ends up here is both displayed and sent
     * in the request.
     */
    public String deviceId = "N/A";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_device);

        // The screen is always kept in landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        WindowHelper.keepScreenOn(this);

        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));
        progressDialog = new AlertDialogHelper(this);

        try {
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            deviceId = "N/A";
        }
        TextView deviceIdView = findViewById(R.id.tv_device_id);
        // Shown as "ID - " followed by the value, e.g. "ID - N/A" when the lookup failed.
        deviceIdView.setText("ID - " + deviceId);

        requestHelper = new RequestHelper(this, 25);
        prefsManager = new ApiClient(this);
        devices = new ArrayList<>();

        emptyContainer = findViewById(R.id.fl_empty);
        progressBar = findViewById(R.id.pb_load);
        deviceList = findViewById(R.id.rv_list);

        deviceList.setHasFixedSize(true);
        deviceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DialogStyler.style(deviceList);

        deviceList.setHasFixedSize(true);
        deviceList.setNestedScrollingEnabled(false);

        if (Utils.isNetworkAvailable(this)) {
            // The request carries the device ID as its last argument and is built before the task
            // starts; action 12 of the handler receives this activity.
            new MultiModeTask(
                    new ActionHandler(12, this),
                    requestHelper.panelForm("get_device_user","","","", deviceId)
            ).execute();
        } else {
            // Offline, devices is still empty, so updateEmptyState hides the spinner and shows the
            // placeholder.
            Dialogs.toast(this, getString(R.string.net_no_conn), Toast.LENGTH_SHORT);
            updateEmptyState();
        }

        findViewById(R.id.ll_back).setOnClickListener(new ButtonClickListener(18, this));
    }

    /**
     * Shows the list and hides the spinner and placeholder when devices has entries; otherwise
     * hides the spinner and rebuilds the placeholder without changing the list's visibility.
     */
    public final void updateEmptyState() {
        if (!devices.isEmpty()) {
            deviceList.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.GONE);

        } else {
            progressBar.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps exactly one placeholder when this runs more than once.
            emptyContainer.removeAllViews();
            LayoutInflater emptyInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rootView = emptyInflater.inflate(R.layout.layout_empty, null);
            // The inflated layout's text view is hidden, so only the rest of layout_empty is
            // shown.
            rootView.findViewById(R.id.tv_empty).setVisibility(View.GONE);
            emptyContainer.addView(rootView);
        }
    }

    @Override
    public final void onBackPressed() {
        Dialogs.confirmLeave(this);
    }
}
