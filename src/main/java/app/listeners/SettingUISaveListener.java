package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import app.config.AppConfig;

import com.norronex.dana.R;
import com.norronex.dana.activity.SettingUIActivity;

import app.tasks.DelayedAction;

import app.session.ApiClient;

/**
 * Saves the seven UI checkboxes to preferences and then closes or refreshes the page after a short
 * delay.
 */
public final class SettingUISaveListener implements View.OnClickListener {
    public final CheckBox downloadBox;
    public final CheckBox castBox;
    public final CheckBox cardTitleBox;
    public final CheckBox shimmerHomeBox;
    public final CheckBox shimmerDetailsBox;
    public final CheckBox playerSubtitleBox;
    public final CheckBox playerVrBox;
    public final SettingUIActivity activity;

    /**
     * The argument order differs from the field order: the first checkbox is the card title box
     * and the second is the download box.
     */
    public SettingUISaveListener(SettingUIActivity settingUIActivity, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7) {
        this.activity = settingUIActivity;
        this.cardTitleBox = checkBox;
        this.downloadBox = checkBox2;
        this.castBox = checkBox3;
        this.shimmerHomeBox = checkBox4;
        this.shimmerDetailsBox = checkBox5;
        this.playerSubtitleBox = checkBox6;
        this.playerVrBox = checkBox7;
    }
    @Override
    public final void onClick(View view) {
        SettingUIActivity settingUIActivity = this.activity;
        // The save label is swapped for a progress view until the delayed action runs.
        settingUIActivity.findViewById(R.id.setting_save_tv).setVisibility(View.GONE);
        settingUIActivity.findViewById(R.id.setting_progressView).setVisibility(View.VISIBLE);
        ApiClient apiClient = settingUIActivity.prefs;
        CheckBox checkBox = this.cardTitleBox;
        boolean checked = checkBox.isChecked();
        CheckBox checkBox2 = this.downloadBox;
        boolean checked2 = checkBox2.isChecked();
        CheckBox checkBox3 = this.castBox;
        boolean checked3 = checkBox3.isChecked();
        ((SharedPreferences.Editor) apiClient.store).putBoolean("ui_card_title", checked);
        ((SharedPreferences.Editor) apiClient.store).putBoolean("ui_download", checked2);
        ((SharedPreferences.Editor) apiClient.store).putBoolean("ui_cast", checked3);
        ((SharedPreferences.Editor) apiClient.store).apply();
        ApiClient apiClient2 = settingUIActivity.prefs;
        CheckBox checkBox4 = this.shimmerHomeBox;
        boolean checked4 = checkBox4.isChecked();
        CheckBox checkBox5 = this.shimmerDetailsBox;
        boolean checked5 = checkBox5.isChecked();
        ((SharedPreferences.Editor) apiClient2.store).putBoolean("shimmer_home", checked4);
        ((SharedPreferences.Editor) apiClient2.store).putBoolean("shimmer_details", checked5);
        ((SharedPreferences.Editor) apiClient2.store).apply();
        ApiClient apiClient3 = settingUIActivity.prefs;
        CheckBox checkBox6 = this.playerSubtitleBox;
        boolean checked6 = checkBox6.isChecked();
        CheckBox checkBox7 = this.playerVrBox;
        boolean checked7 = checkBox7.isChecked();
        ((SharedPreferences.Editor) apiClient3.store).putBoolean("ui_player_subtitle", checked6);
        ((SharedPreferences.Editor) apiClient3.store).putBoolean("ui_player_vr", checked7);
        ((SharedPreferences.Editor) apiClient3.store).apply();
        // Marks the UI settings as changed so other screens can react to the new values.
        AppConfig.uiSettingsChanged = Boolean.TRUE;
        // The 500 ms delay leaves the progress view on screen briefly before action 19 runs on the
        // activity.
        new Handler().postDelayed(new DelayedAction(19, settingUIActivity), 500L);
    }
}
