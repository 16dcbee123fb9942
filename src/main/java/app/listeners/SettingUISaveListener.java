/*
 * Saves the seven checkbox choices of the UI settings screen when clicked. It swaps the save label
 * for a progress view and writes the card, download, cast, shimmer and player options through the
 * editor held by the activity's ApiClient. It then sets AppConfig.uiSettingsChanged and, after
 * half a second, posts DelayedAction 19 with the activity.
 */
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
     * The constructor arguments come in a different order from the fields: card title comes before
     * download and cast.
     */
    public SettingUISaveListener(SettingUIActivity activity, CheckBox cardTitleBox, CheckBox downloadBox, CheckBox castBox, CheckBox shimmerHomeBox, CheckBox shimmerDetailsBox, CheckBox playerSubtitleBox, CheckBox playerVrBox) {
        this.activity = activity;
        this.cardTitleBox = cardTitleBox;
        this.downloadBox = downloadBox;
        this.castBox = castBox;
        this.shimmerHomeBox = shimmerHomeBox;
        this.shimmerDetailsBox = shimmerDetailsBox;
        this.playerSubtitleBox = playerSubtitleBox;
        this.playerVrBox = playerVrBox;
    }
    @Override
    public final void onClick(View view) {
        SettingUIActivity settingUIActivity = this.activity;
        settingUIActivity.findViewById(R.id.setting_save_tv).setVisibility(View.GONE);
        settingUIActivity.findViewById(R.id.setting_progressView).setVisibility(View.VISIBLE);
        ApiClient prefs = settingUIActivity.prefs;
        // prefs.store is cast to SharedPreferences.Editor on every put, so it must hold an editor
        // or these lines throw a ClassCastException.
        boolean cardTitle = this.cardTitleBox.isChecked();
        boolean download = this.downloadBox.isChecked();
        boolean cast = this.castBox.isChecked();
        ((SharedPreferences.Editor) prefs.store).putBoolean("ui_card_title", cardTitle);
        ((SharedPreferences.Editor) prefs.store).putBoolean("ui_download", download);
        ((SharedPreferences.Editor) prefs.store).putBoolean("ui_cast", cast);
        ((SharedPreferences.Editor) prefs.store).apply();
        // apply is called after each group; each call commits the edits made so far, and the disk
        // write happens in the background.
        boolean shimmerHome = this.shimmerHomeBox.isChecked();
        boolean shimmerDetails = this.shimmerDetailsBox.isChecked();
        ((SharedPreferences.Editor) prefs.store).putBoolean("shimmer_home", shimmerHome);
        ((SharedPreferences.Editor) prefs.store).putBoolean("shimmer_details", shimmerDetails);
        ((SharedPreferences.Editor) prefs.store).apply();
        boolean playerSubtitle = this.playerSubtitleBox.isChecked();
        boolean playerVr = this.playerVrBox.isChecked();
        ((SharedPreferences.Editor) prefs.store).putBoolean("ui_player_subtitle", playerSubtitle);
        ((SharedPreferences.Editor) prefs.store).putBoolean("ui_player_vr", playerVr);
        ((SharedPreferences.Editor) prefs.store).apply();
        // The flag is set before the delay, so it is already TRUE when DelayedAction 19 runs 500
        // ms later.
        AppConfig.uiSettingsChanged = Boolean.TRUE;
        new Handler().postDelayed(new DelayedAction(19, settingUIActivity), 500L);
    }
}
