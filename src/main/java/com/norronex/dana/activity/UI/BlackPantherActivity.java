package com.norronex.dana.activity.UI;

import android.os.Bundle;

import com.norronex.dana.R;

import app.progress.BlackPantherActionCallback;
import app.progress.BlackPantherLongClickListener;

/**
 * The OneUI home in another look; its long presses and logout go through BlackPantherActionCallback,
 * whose logout resets the session and clears the login data.
 */
public class BlackPantherActivity extends OneUIActivity {

    {
        layout = R.layout.activity_ui_black_panther;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_date_live).setOnLongClickListener(new BlackPantherLongClickListener(this, 0));
        findViewById(R.id.tv_date_movies).setOnLongClickListener(new BlackPantherLongClickListener(this, 1));
        findViewById(R.id.tv_date_series).setOnLongClickListener(new BlackPantherLongClickListener(this, 2));
        bindLogout(this, new BlackPantherActionCallback(this, 0));
    }
}
