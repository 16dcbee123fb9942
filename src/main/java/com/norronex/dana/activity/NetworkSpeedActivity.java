/*
 * Only prepares the speed-test screen in landscape full screen; back and start both use
 * NetworkSpeedClickListener, told apart by 0 and 1.
 */
package com.norronex.dana.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.content.pm.ActivityInfo;

import com.norronex.dana.R;

import app.core.BaseActivity;
import app.listeners.NetworkSpeedClickListener;
import app.util.Utils;
import app.window.WindowHelper;

/**
 * The network speed test: SpeedTestTask times a download from the account's server, and
 * ActionHandler case 8 shows the speed.
 */
public class NetworkSpeedActivity extends BaseActivity {
    /**
     * Kept as a field so code outside onCreate can write the measured speed into it; it is null
     * until onCreate runs.
     */
    public TextView speedText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_speed);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));
        findViewById(R.id.btn_back).setOnClickListener(new NetworkSpeedClickListener(this, 0));
        findViewById(R.id.speed_start_tv).setOnClickListener(new NetworkSpeedClickListener(this, 1));
        speedText = findViewById(R.id.tv_speed);
    }
}
