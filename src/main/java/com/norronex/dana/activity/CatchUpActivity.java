/*
 * Shows the catch-up screen in landscape with the theme background and a back button handled by
 * ButtonClickListener index 8. On a TV box the back button is hidden. The hardware back key
 * finishes the activity, and the home key is handed to Utils.goHome.
 */
package com.norronex.dana.activity;

import app.util.Utils;

import app.window.WindowHelper;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.norronex.dana.R;

import app.core.BaseActivity;

import app.handlers.ButtonClickListener;

public class CatchUpActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catchup);

        // Always landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);

        View mainContent = findViewById(R.id.main_contents);
        mainContent.setBackgroundResource(Utils.getThemeBackground(this));

        findViewById(R.id.btn_back).setOnClickListener(new ButtonClickListener(8, this));

        // The on-screen button is removed on TV boxes; the back key handled in onKeyDown still
        // closes the screen.
        if (Utils.isTvBox(this)) {
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events for back and home are consumed; every other key reaches the default
        // handler.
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
}
