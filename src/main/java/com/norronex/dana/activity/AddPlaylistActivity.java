/*
 * Collects a playlist name and either a picked .m3u file or a typed URL, then passes the chosen
 * source to a MultiModeTask. The useFile flag and selectedFileUri field are the shared state. The
 * indexed click listeners wired in onCreate handle mode changes, submit, cancel and the file pick.
 * onActivityResult stores or clears the picked file, and submitPlaylist reads whichever source
 * useFile selects. The static showLoading swaps the form for a loading view, and both the back key
 * and onBackPressed go through a leave confirmation.
 */
package com.norronex.dana.activity;

import app.listeners.ActionHandler;
import app.listeners.AddPlaylistClickListener;
import app.listeners.AddPlaylistRunnable;
import app.loader.MultiModeTask;

import app.util.Utils;

import app.database.DBHelper;

import app.window.WindowHelper;

import dialogs.AlertDialogHelper;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.session.ActivitySession;

import com.norronex.dana.util.Dialogs;
import com.norronex.dana.R;

import app.core.BaseActivity;

import app.session.ApiClient;

public class AddPlaylistActivity extends BaseActivity {

    /**
     * Selects the source submitPlaylist reads: true means selectedFileUri, anything else (false,
     * or null under Boolean.TRUE.equals) means the URL field text.
     */
    public Boolean useFile = true;

    /**
     * String form of the picked content Uri, or empty when no accepted .m3u file is selected;
     * clearSelection resets it to empty.
     */
    public String selectedFileUri = "";

    public EditText nameField, urlField;
    public TextView pickFileButton, fileNameView;

    public DBHelper dbHelper;
    public ApiClient prefs;
    public AlertDialogHelper progressDialog;
    public ActivitySession session;

    /** False: a playlist added here is also saved as a login (ActionHandler case 0). */
    public Boolean isEditing = false;

    /** Request code of the file pick. */
    public static final int FILE_PICK_REQUEST = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_playlist);

        // Always landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        WindowHelper.keepScreenOn(this);

        View mainContent = findViewById(R.id.main_contents);
        mainContent.setBackgroundResource(Utils.getThemeBackground(this));

        progressDialog = new AlertDialogHelper(this);

        session = new ActivitySession(this);
        dbHelper = new DBHelper(this);
        prefs = new ApiClient(this);

        nameField = findViewById(R.id.et_name);
        urlField = findViewById(R.id.et_url);
        pickFileButton = findViewById(R.id.btn_pick);
        fileNameView = findViewById(R.id.file_name);

        RadioGroup radioGroupInput = findViewById(R.id.radio_group);
        // The checked button and the useFile flag are both set here, so the screen starts
        // consistently in file mode.
        radioGroupInput.check(R.id.radio_file);
        useFile = true;

        // Each listener receives an index telling it which action to run: 0 file mode, 1 URL mode,
        // 2 submit, 3 cancel, 4 pick a file.
        findViewById(R.id.radio_file).setOnClickListener(new AddPlaylistClickListener(this, 0));

        findViewById(R.id.radio_url).setOnClickListener(new AddPlaylistClickListener(this, 1));

        findViewById(R.id.btn_cancel).setOnClickListener(new AddPlaylistClickListener(this, 3));

        findViewById(R.id.btn_submit).setOnClickListener(new AddPlaylistClickListener(this, 2));

        pickFileButton.setOnClickListener(new AddPlaylistClickListener(this, 4));

        // On a TV box the name field takes the initial focus, so D-pad navigation starts at the
        // form.
        if (Utils.isTvBox(this)) {
            nameField.requestFocus();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the file pick is handled here; a cancelled pick or a result without data leaves
        // the current selection untouched.
        if (requestCode == FILE_PICK_REQUEST && resultCode == RESULT_OK && data != null) {
            if (data.getData() != null) {
                try {
                    Uri uri = data.getData();
                    String filePath = Utils.getFileName(AddPlaylistActivity.this, uri);
                    // The name only has to contain .m3u somewhere, so list.m3u and list.m3u8 are
                    // both accepted; a null name or any other name drops the previous selection.
                    if (filePath != null && filePath.contains(".m3u")) {
                        // Kept as the Uri string; submitPlaylist passes it on unchanged as the
                        // source in file mode.
                        selectedFileUri = String.valueOf(uri);
                        fileNameView.setText(Utils.getFileName(AddPlaylistActivity.this, uri));
                        pickFileButton.setBackgroundResource(R.drawable.background_button);
                        // Runnable index 0 is posted with zero delay, so it runs after this result
                        // callback returns rather than inside it.
                        new Handler().postDelayed(new AddPlaylistRunnable(this, 0), 0);
                    } else {
                        clearSelection();
                    }
                } catch (Exception e) {
                    clearSelection();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Clears the Uri and the shown name, switches the pick button to the inverse background, and
     * posts runnable index 1, the counterpart of index 0 posted on an accepted pick.
     */
    public final void clearSelection() {
        selectedFileUri = "";
        fileNameView.setText("");
        pickFileButton.setBackgroundResource(R.drawable.background_button_inverse);
        new Handler().postDelayed(new AddPlaylistRunnable(this, 1), 0);
    }

    /**
     * Chooses the source by mode: with useFile true a picked file gives its Uri string, or the
     * empty string if nothing was picked; otherwise the URL field text is used. ActionHandler
     * index 0 is given to the task as its handler.
     */
    public final void submitPlaylist() {
        String source = Boolean.TRUE.equals(useFile) ? selectedFileUri : urlField.getText().toString();
        new MultiModeTask(this, useFile, source, new ActionHandler(0, this)).execute(new String[] {});
    }

    /**
     * Static, so code holding only the activity reference can toggle it. Showing hides the form
     * container and, on a TV box, moves focus to cancel so focus does not stay on a hidden view.
     */
    public static void showLoading(AddPlaylistActivity activity, boolean show) {
        if (show) {
            activity.findViewById(R.id.loading).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.home_contents).setVisibility(View.GONE);
            if (Utils.isTvBox(activity)) {
                activity.findViewById(R.id.btn_cancel).requestFocus();
            }
        } else {
            activity.findViewById(R.id.loading).setVisibility(View.GONE);
            activity.findViewById(R.id.home_contents).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        Dialogs.confirmLeave(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 102 is only reported on denial, which includes an empty grant array; a
        // granted result needs no action here.
        if (requestCode == 102 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, getResources().getString(R.string.denied), Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key down and routed to the same confirmation as onBackPressed; other
        // keys reach the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    Dialogs.confirmLeave(this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Closes the client before the superclass teardown; a failure is only logged. */
    @Override
    public final void onDestroy() {
        try {
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
