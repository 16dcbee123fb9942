package com.norronex.dana.activity;

import app.listeners.AddSingleURLClickListener;
import app.listeners.AddSingleURLRunnable;

import data.ApiClient;

import ui.WindowHelper;

import dialogs.AlertDialogHelper;

import utils.Utils;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.internal.bind.e_2;
import com.norronex.dana.R;

import app.core.BaseActivity;

import settings.SharedPref;

/**
 * Screen for saving a single URL entry under a name.
 */
public class AddSingleURLActivity extends BaseActivity {

    public EditText nameField, urlField;

    public ApiClient client;
    public SharedPref apiClient;
    public AlertDialogHelper dialogHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_single_url);

        // Always landscape
        if (Boolean.TRUE.equals(Boolean.TRUE)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setLocale(this);
        WindowHelper.setLayoutDirection(this);
        WindowHelper.setFullScreen(this);
        WindowHelper.keepScreenOn(this);

        View mainContent = findViewById(R.id.main_contents);
        mainContent.setBackgroundResource(Utils.getThemeBackground(this));

        dialogHelper = new AlertDialogHelper(this);

        apiClient = new SharedPref(this);
        client = new ApiClient(this);

        nameField = findViewById(R.id.et_name);
        urlField = findViewById(R.id.et_url);

        // Listener index 0 handles cancel and index 1 handles save.
        findViewById(R.id.btn_cancel).setOnClickListener(new AddSingleURLClickListener(this, 0));

        findViewById(R.id.btn_save).setOnClickListener(new AddSingleURLClickListener(this, 1));

        // On TV boxes focus starts on the name field, and save is made unfocusable in touch mode.
        if (Utils.isTvBox(this)) {
            findViewById(R.id.btn_save).setFocusableInTouchMode(false);
            nameField.requestFocus();
        }
    }

    /**
     * Showing is deferred by 400 ms through a runnable, while hiding happens at once; a hide
     * issued within those 400 ms can be overridden by the pending show.
     */
    public static void showLoading(AddSingleURLActivity activity, boolean show) {
        if (show) {
            new Handler().postDelayed(new AddSingleURLRunnable(activity, 0), 400);
        } else {
            activity.findViewById(R.id.loading).setVisibility(View.GONE);
            activity.findViewById(R.id.home_contents).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        e_2.d(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    e_2.d(this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the client before the superclass teardown; a failure is only logged so destruction
     * still completes.
     */
    @Override
    public final void onDestroy() {
        try {
            client.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
