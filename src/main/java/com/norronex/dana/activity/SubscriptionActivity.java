/*
 * Landscape screen showing the subscription layout with a close control. On TV boxes the close
 * control is hidden, and the BACK key, which always finishes the activity, is the way out.
 */
package com.norronex.dana.activity;

import app.window.WindowHelper;

import app.util.Utils;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.norronex.dana.R;

import app.core.BaseActivity;

import app.handlers.ButtonClickListener;

public class SubscriptionActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);

        // The screen is always kept in landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);

        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));

        findViewById(R.id.ll_close).setOnClickListener(new ButtonClickListener(19, this));

        if (Utils.isTvBox(this)) {
            // The close listener is still attached, but on TV boxes the view is gone, so the
            // remote's BACK key handled below takes its place.
            findViewById(R.id.ll_close).setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes directly, without the leave confirmation other screens show.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)&&(keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
