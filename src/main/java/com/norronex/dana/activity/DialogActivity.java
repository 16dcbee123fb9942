/*
 * Shows one of four full-screen prompts, or routes the user onward when no prompt is asked for.
 * The launching intent's "from" extra decides which path runs: "upgrade", "developer", "vpn" and
 * "maintenance" each build a dialog from the same login layout and differ only in texts, icons and
 * button listeners. Any other value falls through to routeOnLaunch, which reads the saved login
 * settings and, after a two-second delay in most cases, hands a numbered role to DialogRunnable.
 * Each dialog is kept in the static Dialogs.dialog field, so other code can reach the prompt on
 * screen. The static proceed method moves from this activity to SelectPlayerActivity and closes
 * this one.
 */
package com.norronex.dana.activity;

import app.ui.DialogStyler;

import app.listeners.ActionHandler;
import app.listeners.DialogRunnable;

import app.compat.PlaylistController;

import app.clicklisteners.DialogActivityClickListener;
import app.clicklisteners.FinishActivityClickListener;

import app.window.WindowHelper;

import app.util.Utils;

import app.core.BaseActivity;

import com.norronex.dana.util.Dialogs;
import com.norronex.dana.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

/**
 * Decides in onCreate whether to show a prompt or route onward; the Back key always closes it.
 */
public class DialogActivity extends BaseActivity {

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);

        View mainLayout = findViewById(R.id.linearMain);
        mainLayout.setBackgroundResource(Utils.getThemeBackground(this));

        String from = getIntent().getStringExtra("from");
        // A missing "from" extra throws NullPointerException here, so onCreate stops before any
        // dialog is built.
        Objects.requireNonNull(from);

        // Only the four literal values below pick a dialog. Any other string, including one that
        // differs only in letter case, goes to the default branch.
        switch (from) {
            case "upgrade": {
                // Only the upgrade branch builds a controller. Its close and positive buttons
                // share this one instance and pass it codes 0 and 1.
                PlaylistController controller = new PlaylistController(
                        14,
                        this
                );
                if (Dialogs.dialog != null) {
                    Dialogs.dialog = null;
                }
                // Each branch builds a new dialog and stores it in the shared static field, so
                // other code reaching Dialogs.dialog sees the prompt currently shown.
                Dialogs.dialog = new Dialog(this);
                // Android only accepts a window feature request before the content is set, so this
                // call must stay ahead of setContentView.
                Dialogs.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Dialogs.dialog.setContentView(R.layout.dialog_login);

                // Every lookup below searches the dialog's own view tree, not the activity's, so
                // the IDs must exist in dialog_login.
                ImageView appIcon = Dialogs.dialog.findViewById(R.id.imageAppIcon);
                appIcon.setImageResource(R.drawable.logo);

                TextView title = Dialogs.dialog.findViewById(R.id.dialogTitle);
                title.setText(R.string.txt_yalusii);

                TextView linkText = Dialogs.dialog.findViewById(R.id.linkText);
                linkText.setText(R.string.txt_dalil_danajo);

                TextView imageTitle = Dialogs.dialog.findViewById(R.id.imageDialogTitle);
                imageTitle.setVisibility(View.VISIBLE);
                imageTitle.setText(R.string.txt_yalusii);

                ImageView imageIcon = Dialogs.dialog.findViewById(R.id.imageDialogIcon);
                imageIcon.setVisibility(View.VISIBLE);
                imageIcon.setImageResource(R.drawable.logo_padding);

                View closeButton = Dialogs.dialog.findViewById(R.id.btnClose);
                // In this branch only, the close button goes to DialogActivityClickListener rather
                // than FinishActivityClickListener. Every button across the four branches gets its
                // own code: 0 and 1 here, and 2 to 8 for the FinishActivityClickListener buttons.
                closeButton.setOnClickListener(new DialogActivityClickListener(controller, 0));

                TextView positiveButton = Dialogs.dialog.findViewById(R.id.positiveButton);
                positiveButton.setText(R.string.txt_al_suual_maroway);
                positiveButton.setOnClickListener(new DialogActivityClickListener(controller, 1));

                TextView neutralButton = Dialogs.dialog.findViewById(R.id.neutralButton);
                neutralButton.setText(R.string.txt_pash);
                // The neutral button is shown only in the upgrade prompt. The other three branches
                // hide it together with the spacer next to it.
                neutralButton.setOnClickListener(new FinishActivityClickListener(DialogActivity.this, 8));

                DialogStyler.applyTransparentBackground(Dialogs.dialog, android.R.color.transparent);

                // The animation style is written into the window's layout attributes before show()
                // adds the window, so the dialog already has it when it first appears.
                Dialogs.dialog.getWindow().getAttributes().windowAnimations = 2131952812;

                // The size is set after show(). The window becomes as wide as its parent, and its
                // height follows the content.
                Dialogs.dialog.show();

                Window window = Dialogs.dialog.getWindow();

                if (window != null) {
                    WindowHelper.checkNotNull(window);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                break;
            }

            // The developer prompt wires both its buttons to FinishActivityClickListener, with
            // codes 4 for close and 5 for positive.
            case "developer": {
                if (Dialogs.dialog != null) {
                    Dialogs.dialog = null;
                }
                Dialogs.dialog = new Dialog(this);
                Dialogs.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Dialogs.dialog.setContentView(R.layout.dialog_login);

                ImageView appIcon = Dialogs.dialog.findViewById(R.id.imageAppIcon);
                appIcon.setImageResource(R.drawable.logo);

                TextView title = Dialogs.dialog.findViewById(R.id.dialogTitle);
                title.setText(R.string.txt_khata_dadah_sdy8);

                TextView linkText = Dialogs.dialog.findViewById(R.id.linkText);
                linkText.setText(R.string.txt_mzay_maya_har_sharasari_azman_3);

                TextView imageTitle = Dialogs.dialog.findViewById(R.id.imageDialogTitle);
                imageTitle.setVisibility(View.VISIBLE);
                imageTitle.setText(R.string.txt_khata_dadah_sdy8);

                ImageView imageIcon = Dialogs.dialog.findViewById(R.id.imageDialogIcon);
                imageIcon.setVisibility(View.VISIBLE);
                imageIcon.setImageResource(R.drawable.butt_ldy);

                View closeButton = Dialogs.dialog.findViewById(R.id.btnClose);
                closeButton.setOnClickListener(new FinishActivityClickListener(DialogActivity.this, 4));

                TextView positiveButton = Dialogs.dialog.findViewById(R.id.positiveButton);
                positiveButton.setText(R.string.txt_thu);
                positiveButton.setOnClickListener(new FinishActivityClickListener(DialogActivity.this, 5));

                TextView neutralButton = Dialogs.dialog.findViewById(R.id.neutralButton);
                // Hiding the neutral button and the spacer leaves the positive button as the only
                // action in the row.
                neutralButton.setVisibility(View.GONE);

                View spacer = Dialogs.dialog.findViewById(R.id.spaceAvailable);
                spacer.setVisibility(View.GONE);

                DialogStyler.applyTransparentBackground(Dialogs.dialog, android.R.color.transparent);

                Dialogs.dialog.getWindow().getAttributes().windowAnimations = 2131952812;

                Dialogs.dialog.show();

                Window window = Dialogs.dialog.getWindow();

                if (window != null) {
                    WindowHelper.checkNotNull(window);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                break;
            }

            // The vpn prompt has the same single-button form as the developer prompt, but uses a
            // warning icon and codes 6 and 7.
            case "vpn": {
                if (Dialogs.dialog != null) {
                    Dialogs.dialog = null;
                }
                Dialogs.dialog = new Dialog(this);
                Dialogs.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Dialogs.dialog.setContentView(R.layout.dialog_login);

                ImageView appIcon = Dialogs.dialog.findViewById(R.id.imageAppIcon);
                appIcon.setImageResource(R.drawable.logo);

                TextView title = Dialogs.dialog.findViewById(R.id.dialogTitle);
                title.setText(R.string.txt_hashdar_vpn_foad_8);

                TextView linkText = Dialogs.dialog.findViewById(R.id.linkText);
                linkText.setText(R.string.txt_ljazi_la_ally_nistt_shma_bay_ash_naty);

                TextView imageTitle = Dialogs.dialog.findViewById(R.id.imageDialogTitle);
                imageTitle.setVisibility(View.VISIBLE);
                imageTitle.setText(R.string.txt_hashdar_vpn_foad_8);

                ImageView imageIcon = Dialogs.dialog.findViewById(R.id.imageDialogIcon);
                imageIcon.setVisibility(View.VISIBLE);
                imageIcon.setImageResource(R.drawable.warning);

                View closeButton = Dialogs.dialog.findViewById(R.id.btnClose);
                closeButton.setOnClickListener(new FinishActivityClickListener(DialogActivity.this, 6));

                TextView positiveButton = Dialogs.dialog.findViewById(R.id.positiveButton);
                positiveButton.setText(R.string.txt_al_suual_maroway);
                positiveButton.setOnClickListener(new FinishActivityClickListener(DialogActivity.this, 7));

                TextView neutralButton = Dialogs.dialog.findViewById(R.id.neutralButton);
                neutralButton.setVisibility(View.GONE);

                View spacer = Dialogs.dialog.findViewById(R.id.spaceAvailable);
                spacer.setVisibility(View.GONE);

                DialogStyler.applyTransparentBackground(Dialogs.dialog, android.R.color.transparent);

                Dialogs.dialog.getWindow().getAttributes().windowAnimations = 2131952812;

                Dialogs.dialog.show();

                Window window = Dialogs.dialog.getWindow();

                if (window != null) {
                    WindowHelper.checkNotNull(window);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                break;
            }

            // The maintenance prompt uses codes 2 and 3.
            case "maintenance": {
                if (Dialogs.dialog != null) {
                    Dialogs.dialog = null;
                }
                Dialogs.dialog = new Dialog(this);
                Dialogs.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Dialogs.dialog.setContentView(R.layout.dialog_login);

                ImageView appIcon = Dialogs.dialog.findViewById(R.id.imageAppIcon);
                appIcon.setImageResource(R.drawable.logo);

                TextView title = Dialogs.dialog.findViewById(R.id.dialogTitle);
                title.setText(R.string.txt_twan);

                TextView linkText = Dialogs.dialog.findViewById(R.id.linkText);
                linkText.setText(R.string.txt_pshtgre_pdm2);

                TextView imageTitle = Dialogs.dialog.findViewById(R.id.imageDialogTitle);
                imageTitle.setVisibility(View.VISIBLE);
                imageTitle.setText(R.string.txt_awrei_hyza_waqaf);

                ImageView imageIcon = Dialogs.dialog.findViewById(R.id.imageDialogIcon);
                imageIcon.setVisibility(View.VISIBLE);
                imageIcon.setImageResource(R.drawable.maintenance);

                View closeButton = Dialogs.dialog.findViewById(R.id.btnClose);
                closeButton.setOnClickListener(new FinishActivityClickListener(DialogActivity.this, 2));

                TextView positiveButton = Dialogs.dialog.findViewById(R.id.positiveButton);
                positiveButton.setText(R.string.txt_al_suual_maroway);
                positiveButton.setOnClickListener(new FinishActivityClickListener(DialogActivity.this, 3));

                TextView neutralButton = Dialogs.dialog.findViewById(R.id.neutralButton);
                neutralButton.setVisibility(View.GONE);

                View spacer = Dialogs.dialog.findViewById(R.id.spaceAvailable);
                spacer.setVisibility(View.GONE);

                DialogStyler.applyTransparentBackground(Dialogs.dialog, android.R.color.transparent);

                Dialogs.dialog.getWindow().getAttributes().windowAnimations = 2131952812;

                Dialogs.dialog.show();

                Window window = Dialogs.dialog.getWindow();

                if (window != null) {
                    WindowHelper.checkNotNull(window);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                break;
            }
            default: {
                // No dialog is created on this path, so Dialogs.dialog keeps whatever value it had
                // before.
                routeOnLaunch();
            }
        }
    }

    // Picks the next screen from the saved login type.
    public final void routeOnLaunch() {
        // Role 15 loads or creates the encryption key; nothing here reads it further.
        new ActionHandler(
                DialogActivity.this,
                15
        );

        // All three keys below are read from this one private preferences file. When the file or a
        // key is missing, the defaults given in each call apply.
        SharedPreferences sharedPreferences = getSharedPreferences("setting_streambox", MODE_PRIVATE);

        // If login_type is missing, it reads as "none", which matches none of the named types, so
        // the final else branch runs with role 3.
        if (sharedPreferences.getString("login_type", "none").equals("single_stream")) {
            // A no-argument Handler posts to the looper of the calling thread, which is the main
            // thread when this runs from onCreate. The runnable fires 2000 ms later.
            new Handler().postDelayed(
                    new DialogRunnable(
                            DialogActivity.this,
                            0
                    ),
                    2000
            );
        } else if (sharedPreferences.getString("login_type", "none").equals("one_ui") || sharedPreferences.getString("login_type", "none").equals("stream")) {
            // getBoolean returns a primitive, which is boxed here, so this equals call is a plain
            // true test. A missing first_open counts as true, so a stored "stream" type with no
            // first_open key leads to role 1.
            if (Boolean.TRUE.equals(sharedPreferences.getBoolean("first_open", true))) {
                new Handler().postDelayed(
                        new DialogRunnable(
                                DialogActivity.this,
                                1
                        ),
                        2000
                );
            } else {
                // When first_open is false, a missing autologin key counts as false and leads to
                // role 2.
                if (Boolean.FALSE.equals(sharedPreferences.getBoolean("autologin", false))) {
                    new Handler().postDelayed(
                            new DialogRunnable(
                                    DialogActivity.this,
                                    2
                            ),
                            2000
                    );
                } else {
                    // Only this path moves on at once. The other paths wait 2000 ms, so with
                    // login_type "one_ui", first_open false and autologin true, there is no delay
                    // at all.
                    Utils.goHome(DialogActivity.this);
                }
            }
        } else {
            // This else branch covers both the missing key and any unknown login_type value.
            new Handler().postDelayed(
                    new DialogRunnable(
                            DialogActivity.this,
                            3
                    ),
                    2000
            );
        }
    }

    /**
     * Being static, this method needs the activity passed in, which lets code outside this class
     * end the activity.
     */
    public static void proceed(DialogActivity activity) {
        Intent intent = new Intent(activity, SelectPlayerActivity.class);
        // With CLEAR_TOP, if SelectPlayerActivity is already in the task, the activities above it
        // are closed and that existing instance is brought forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", "");
        activity.startActivity(intent);

        // finish() runs after startActivity, so this activity leaves the back stack, and pressing
        // Back on the next screen does not return here.
        activity.finish();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of Back is consumed, which closes the activity. Every other key, and
        // Back events with any other action, go to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                finish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
