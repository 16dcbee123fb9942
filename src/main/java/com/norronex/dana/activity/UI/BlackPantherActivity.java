package com.norronex.dana.activity.UI;

import android.os.Bundle;

import com.norronex.dana.R;

import app.progress.BlackPantherCallbacks2;
import app.progress.BlackPantherLongClickListener;

/**
 * The OneUI home in another look; its long presses and logout go through BlackPantherCallbacks2,
 * whose logout resets the session and clears the login data.
 */
public class BlackPantherActivity extends OneUIActivity {

    public static int mode = 0;

    {
        layout = R.layout.activity_ui_black_panther;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ll_live).setOnLongClickListener(new BlackPantherLongClickListener(this, 0));
        findViewById(R.id.ll_movies).setOnLongClickListener(new BlackPantherLongClickListener(this, 1));
        findViewById(R.id.ll_series).setOnLongClickListener(new BlackPantherLongClickListener(this, 2));
        findViewById(R.id.ll_logout).setOnClickListener(v -> new BlackPantherCallbacks2(this, 0).apply());
    }
}
