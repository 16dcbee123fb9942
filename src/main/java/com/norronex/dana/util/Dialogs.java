package com.norronex.dana.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.ui.TrackSelectionDialogBuilder;

import app.clicklisteners.BackKeyListener;
import app.clicklisteners.CallbackClickListener;
import app.clicklisteners.DismissClickListener;
import app.clicklisteners.FinishActivityClickListener;
import app.clicklisteners.Invocable;
import app.clicklisteners.SelectOptionClickListener;
import app.listeners.ActionHandler;

import com.norronex.dana.R;

/**
 * The app's toast and shared dialog (dialog, which the dialogs' click listeners dismiss), with
 * the parcel-writing and precondition helpers that the library-side classes call (SafeParcelWriter
 * and Preconditions roles: checkNotNull, checkNotEmpty, checkState, resolveAttribute, beginField,
 * finishField, writeHeader, writeParcelable, writeString).
 */
public final class Dialogs {

    /** The prompt on screen; each prompt replaces it. */
    public static Dialog dialog;

    private Dialogs() {
    }

    /** Shows a toast; length is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
    public static void toast(Context context, CharSequence text, int length) {
        Toast.makeText(context, text, length).show();
    }

    /** Back on a screen: asks before leaving it. */
    public static void confirmLeave(Activity activity) {
        prompt(activity, R.string.prompt_leave, new FinishActivityClickListener(activity, 0));
    }

    /** Long press on a synced home section: asks before loading it again (callback.invoke()). */
    public static void confirmResync(Activity activity, Invocable callback) {
        prompt(activity, R.string.prompt_resync, new CallbackClickListener(callback, 0));
    }

    /** Long press on a list entry: asks before running the entry's delete action. */
    public static void confirmDelete(Context context, View.OnClickListener action) {
        prompt(context, R.string.prompt_delete, view -> {
            dialog.dismiss();
            action.onClick(view);
        });
    }

    /** A yes/no prompt in dialog; onYes runs on yes. */
    public static void prompt(Context context, int message, View.OnClickListener onYes) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_prompt);
        ((TextView) dialog.findViewById(R.id.prompt_message)).setText(message);
        dialog.findViewById(R.id.prompt_yes).setOnClickListener(onYes);
        dialog.findViewById(R.id.prompt_no).setOnClickListener(new DismissClickListener(0));
        show(dialog);
        dialog.findViewById(R.id.prompt_yes).requestFocus();
    }

    private static void show(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Player options: pick the video quality, audio track or subtitles of what is playing. */
    public static void showTrackOptions(Activity activity, Player player) {
        int[] types = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};
        String[] titles = {activity.getString(R.string.track_video), activity.getString(R.string.track_audio),
                activity.getString(R.string.track_text)};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.track_options)
                .setItems(titles, (dialog, which) ->
                        new TrackSelectionDialogBuilder(activity, titles[which], player, types[which]).build().show())
                .show();
    }

    /** Multi-screen layout picker: layouts 1 to 5 go to handler.applyScreenMode. */
    public static void showScreenModes(Activity activity, ActionHandler handler) {
        int[] options = {R.id.screen_mode_1, R.id.screen_mode_2, R.id.screen_mode_3, R.id.screen_mode_4, R.id.screen_mode_5};
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_screen_modes);
        for (int i = 0; i < options.length; i++) {
            dialog.findViewById(options[i]).setOnClickListener(new SelectOptionClickListener(handler, i));
        }
        dialog.setOnKeyListener(new BackKeyListener(handler));
        show(dialog);
        dialog.findViewById(options[0]).requestFocus();
    }

    // ---- Preconditions ----

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static String checkNotEmpty(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }

    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    /** The theme's value of an attribute, or null when the theme lacks it. */
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    // ---- Parcel fields: an int header (size << 16 | id), or 0xFFFF0000 | id then the size ----

    /** Starts a field of unknown size; answers the position its data starts at. */
    public static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Ends the field that beginField started, writing its size. */
    public static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Writes the header of a field of the given size. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeString(value);
            finishField(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginField(parcel, id);
            value.writeToParcel(parcel, flags);
            finishField(parcel, start);
        }
    }
}
