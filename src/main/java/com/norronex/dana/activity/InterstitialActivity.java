package com.norronex.dana.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.content.pm.ActivityInfo;

import com.norronex.dana.R;

import app.config.AppConfig;
import app.core.BaseActivity;
import com.squareup.picasso.Picasso;
import app.listeners.ActionHandler;
import app.listeners.ActivityLoadTask;
import app.listeners.InterstitialClickListener;
import app.window.WindowHelper;

/**
 * The panel's ad (get_interstitial): its image; a tap follows its link, close goes back.
 */
public class InterstitialActivity extends BaseActivity {
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        progressBar = findViewById(R.id.pb_ads);
        ImageView image = findViewById(R.id.iv_ads);
        image.setOnClickListener(new InterstitialClickListener(this, 0));
        findViewById(R.id.btn_back).setOnClickListener(new InterstitialClickListener(this, 1));
        // ActionHandler's image callbacks hide the spinner when the image loads or fails.
        Picasso.get().load(AppConfig.adsImage.isEmpty() ? "null" : AppConfig.adsImage)
                .into(image, new ActionHandler(4, this));
    }

    /**
     * Counts a screen opened from a home. The first count after a sign-in asks the panel for its
     * ad (ActivityLoadTask mode 6); every sessionLimit-th one shows the ad, when there is one.
     */
    public static void countSession(Activity activity) {
        if (!Boolean.TRUE.equals(AppConfig.isSessionChecked)) {
            AppConfig.isSessionChecked = Boolean.TRUE;
            new ActivityLoadTask(activity).execute();
        }
        AppConfig.sessionCount++;
        if (AppConfig.sessionCount >= AppConfig.sessionLimit && !AppConfig.adsImage.isEmpty()) {
            AppConfig.sessionCount = 0;
            activity.startActivity(new Intent(activity, InterstitialActivity.class));
        }
    }
}
