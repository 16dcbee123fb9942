/*
 * Landscape page that loads the intent's "web_url" in a WebView with JavaScript enabled, under the
 * "page_title" text. A progress bar is handed to the chrome client, and link handling goes through
 * a custom WebViewClient. On TV boxes the close control is hidden and the WebView takes focus.
 * Back steps through page history first and leaves only when none remains.
 */
package com.norronex.dana.activity;

import app.listeners.ProgressChromeClient;
import app.listeners.WebViewLinkClient;

import app.window.WindowHelper;

import app.util.Utils;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norronex.dana.R;

import app.core.BaseActivity;

import app.handlers.ButtonClickListener;

public class WebActivity extends BaseActivity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // The screen is always kept in landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);

        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));

        Intent intent = getIntent();
        String webUrl = intent.getStringExtra("web_url");
        String webTitle = intent.getStringExtra("page_title");

        findViewById(R.id.ll_close).setOnClickListener(new ButtonClickListener(21, this));

        // On TV boxes the close control is hidden; the remote's BACK key is the way out.
        if (Utils.isTvBox(this)) {
            findViewById(R.id.ll_close).setVisibility(View.GONE);
        }

        TextView pageTitle = findViewById(R.id.tv_web_title);
        pageTitle.setText(webTitle);

        ProgressBar progressBarOfWebLoader = findViewById(R.id.progressBarOfWeb);

        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewLinkClient());
        webView.setWebChromeClient(new ProgressChromeClient(progressBarOfWebLoader));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(webUrl);

        if (Utils.isTvBox(this)) {
            webView.requestFocus();
        }
    }

    @Override
    public final void onBackPressed() {
        // For example, after following two links, the first two back presses return page by page
        // and the third leaves the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is routed to onBackPressed so the key and the callback share the same history
        // logic.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)&&(keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
