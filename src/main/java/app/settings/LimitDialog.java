/*
 * Builds and shows a modal dialog as soon as it is constructed, with no later call needed. The
 * field starts with the saved limit for the type, read from the setting_streambox preferences. OK
 * parses and checks the typed value, stores it under the type's key and passes it to the callback,
 * and Cancel closes without writing anything.
 */
package app.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.norronex.dana.R;

import app.listeners.SettingGeneralCallbacks;

/**
 * Asks how many entries a recent list keeps and saves it as {type}_limit ("live", "movie", or
 * "series" for the form without a type), the cap used where that list is written; the callback
 * then shows the new value.
 */
public final class LimitDialog {
    public final Dialog dialog;

    /**
     * Defaults the type, so this form reads and writes series_limit.
     */
    public LimitDialog(Activity activity, SettingGeneralCallbacks callbacks) {
        this(activity, "series", callbacks);
    }

    public LimitDialog(Activity activity, String type, SettingGeneralCallbacks callbacks) {
        SharedPreferences prefs = activity.getSharedPreferences("setting_streambox", Context.MODE_PRIVATE);
        String key = type + "_limit";
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_limit);
        // Any type other than "live" or "movie" gets the series title, but the preference key is
        // still built from the type given.
        int title = type.equals("live") ? R.string.limit_live : type.equals("movie") ? R.string.limit_movie : R.string.limit_series;
        ((TextView) dialog.findViewById(R.id.tv_limit_title)).setText(title);
        EditText field = dialog.findViewById(R.id.et_limit);
        // 20 is shown when nothing is saved yet under this key.
        field.setText(String.valueOf(prefs.getInt(key, 20)));
        dialog.findViewById(R.id.tv_limit_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_limit_ok).setOnClickListener(v -> {
            int limit;
            try {
                limit = Integer.parseInt(field.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Blank or non-numeric text becomes 0, so it is rejected by the same check as zero
                // or a negative number.
                limit = 0;
            }
            // For example "abc", "0" or "-3" leaves the dialog open with an error on the field,
            // while "15" goes on to be saved.
            if (limit < 1) {
                field.setError(activity.getString(R.string.field_value_empty));
                return;
            }
            // apply() writes in the background, so the callback gets the parsed number directly.
            prefs.edit().putInt(key, limit).apply();
            callbacks.onLimit(limit);
            dialog.dismiss();
        });
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The size is set after show(), so the dialog spans the screen width and its height
        // follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
