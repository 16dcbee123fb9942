/*
 * Shows a form for a single stream's name and URL, with save and cancel handled by indexed click
 * listeners. A DBHelper is opened in onCreate and stays open until onDestroy closes it. Leaving
 * through the back key or onBackPressed goes through a confirmation dialog. The static showLoading
 * toggles between the form and a loading view.
 */
package com.norronex.dana.activity;

import app.listeners.AddSingleURLClickListener;
import app.listeners.AddSingleURLRunnable;

import app.database.DBHelper;

import app.window.WindowHelper;

import dialogs.AlertDialogHelper;

import app.util.Utils;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.norronex.dana.util.Dialogs;
import com.norronex.dana.R;

import app.core.BaseActivity;

import app.session.ApiClient;

public class AddSingleURLActivity extends BaseActivity {

    public EditText nameField, urlField;

    /**
     * Opened in onCreate and closed in onDestroy; a failure while closing is only logged.
     */
    public DBHelper singleStreamStore;
    public ApiClient apiClient;
    public AlertDialogHelper progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_single_url);

        // Always landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        WindowHelper.keepScreenOn(this);

        View mainContent = findViewById(R.id.main_contents);
        mainContent.setBackgroundResource(Utils.getThemeBackground(this));

        progressDialog = new AlertDialogHelper(this);

        apiClient = new ApiClient(this);
        singleStreamStore = new DBHelper(this);

        nameField = findViewById(R.id.et_name);
        urlField = findViewById(R.id.et_url);

        // Listener index 1 handles cancel and index 0 handles save.
        findViewById(R.id.btn_cancel).setOnClickListener(new AddSingleURLClickListener(this, 1));

        findViewById(R.id.btn_save).setOnClickListener(new AddSingleURLClickListener(this, 0));

        // On a TV box, save is made non-focusable in touch mode and the name field takes focus, so
        // D-pad entry starts in the form.
        if (Utils.isTvBox(this)) {
            findViewById(R.id.btn_save).setFocusableInTouchMode(false);
            nameField.requestFocus();
        }
    }

    /**
     * Showing is deferred: runnable index 0 is posted on a new Handler after 400 ms, while hiding
     * swaps the views back immediately.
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
        Dialogs.confirmLeave(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key down opens the leave confirmation and is consumed, matching onBackPressed;
        // other keys fall through.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    Dialogs.confirmLeave(this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        try {
            singleStreamStore.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
