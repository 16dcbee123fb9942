/*
 * Shows the content of one NotificationItem, picked from AppConfig.programs by
 * AppConfig.notificationPosition, as styled HTML in a landscape, full-screen WebView. onCreate
 * reads that shared state and chooses left-to-right or right-to-left markup from the is_rtl flag
 * in the setting_streambox preferences. It then loads the result into the WebView. When
 * Utils.isTvBox is true, the back button is hidden and the WebView takes focus. onKeyDown closes
 * the screen on Back and calls Utils.goHome on Home.
 */
package com.norronex.dana.activity;

import app.ui.DialogStyler;

import app.listeners.ActionHandler;

import app.config.AppConfig;

import models.NotificationItem;

import app.window.WindowHelper;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.content.pm.ActivityInfo;
import android.view.View;

import app.core.BaseActivity;

import app.handlers.ButtonClickListener;

import app.util.Utils;

import com.norronex.dana.R;

public class NotificationsWebActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notifications_web);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.headerLayout).setBackgroundResource(Utils.getThemeBackground(this));
        findViewById(R.id.btn_back).setOnClickListener(new ButtonClickListener(13, this));
        if (Utils.isTvBox(this)) {
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        String content;
        try {
            // Any exception here, such as a position outside the list or an item that is not a
            // NotificationItem, leaves content empty, so the page shows an empty styled div
            // instead of failing.
            content = ((NotificationItem) AppConfig.programs.get(AppConfig.notificationPosition)).content;
        } catch (Exception e) {
            e.printStackTrace();
            content = "";
        }
        new ActionHandler(this, 15);
        SharedPreferences sharedPreferences = getSharedPreferences("setting_streambox", MODE_PRIVATE);
        // Wrap the text in right-to-left markup when the RTL setting is on
        String prefix;
        String suffix;
        // A missing flag reads as false, so only a stored true selects the second branch, which
        // also wraps the content in a full html and body element.
        if (Boolean.FALSE.equals(sharedPreferences.getBoolean("is_rtl", false))) {
            prefix = "<style> body{color:#fff !important;}</style><style type=\"text/css\">body{font-size:15px;}</style><div>";
            suffix = "</div>";
        } else {
            prefix = "<html dir=\"rtl\" lang=\"\"><body><style> body{color:#fff !important;}</style><style type=\"text/css\">body{font-size:15px;}</style><div>";
            suffix = "</div></body></html>";
        }
        String html = DialogStyler.concat(prefix, content, suffix);
        webView.setScrollbarFadingEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The empty base URL and null history URL load the markup as inline data.
        webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
        if (Utils.isTvBox(this)) {
            webView.requestFocus();
        }

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only key-down events are handled here; other actions and keys fall through to
        // BaseActivity.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                Utils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
}
