/*
 * Handles every click on the add-playlist screen through one onClick, and the constructor's
 * actionId fixes which branch a given instance runs. Actions 0 and 1 switch between file and URL
 * source by writing the activity's useFile flag and swapping which layout is visible. Action 2
 * reads that flag to decide which source to validate, then calls submitPlaylist. Action 3 returns
 * to UsersListActivity, and any other id checks the storage or audio permission and opens a system
 * file picker. The activity's useFile, nameField, urlField and selectedFileUri are state shared
 * between these branches and the activity.
 */
package app.listeners;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.permission.PermissionRequester;
import androidx.core.content.ContextCompat;
import app.util.Utils;
import com.norronex.dana.util.Dialogs;
import com.norronex.dana.R;
import com.norronex.dana.activity.AddPlaylistActivity;
import com.norronex.dana.activity.UsersListActivity;

// Click handler shared by the buttons of AddPlaylistActivity; actionId selects the action.
public final class AddPlaylistClickListener implements View.OnClickListener {
    /**
     * Fixed per instance: ids 0 to 3 each have their own branch, and every other value falls to
     * the file-picker branch.
     */
    public final int actionId;
    /**
     * The activity whose views and fields every branch reads or writes; each listener instance
     * holds it for as long as the listener is attached.
     */
    public final AddPlaylistActivity activity;

    public AddPlaylistClickListener(AddPlaylistActivity addPlaylistActivity, int actionId) {
        this.actionId = actionId;
        this.activity = addPlaylistActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Starts as "invalid" and is only cleared to nameInvalid when the source check passes, so
        // invalid ends nonzero if either the name or the source failed.
        int invalid = 1;
        int nameInvalid = 0;
        AddPlaylistActivity addPlaylistActivity = this.activity;
        switch (this.actionId) {
            case 0:
                // useFile is a Boolean object; action 2 compares it with Boolean.TRUE.equals, so a
                // null useFile is treated the same as URL mode.
                addPlaylistActivity.useFile = Boolean.TRUE;
                addPlaylistActivity.findViewById(R.id.file_layout).setVisibility(View.VISIBLE);
                addPlaylistActivity.findViewById(R.id.url_layout).setVisibility(View.GONE);
                return;
            case 1:
                addPlaylistActivity.useFile = Boolean.FALSE;
                addPlaylistActivity.findViewById(R.id.file_layout).setVisibility(View.GONE);
                addPlaylistActivity.findViewById(R.id.url_layout).setVisibility(View.VISIBLE);
                return;
            case 2:
                // Clears the previous error first, so a field that was corrected since the last
                // attempt no longer shows it.
                addPlaylistActivity.nameField.setError(null);
                View focusView = null;
                if (TextUtils.isEmpty(addPlaylistActivity.nameField.getText().toString())) {
                    addPlaylistActivity.nameField.setError(Utils.errorText(addPlaylistActivity.getString(R.string.error_field_required)));
                    focusView = addPlaylistActivity.nameField;
                    nameInvalid = 1;
                }
                // File mode with a name but no selected file gives nameInvalid 0, invalid stays 1
                // and focusView stays null, so the toast is the only feedback and the method
                // returns without moving focus.
                if (Boolean.TRUE.equals(addPlaylistActivity.useFile)) {
                    if (TextUtils.isEmpty(addPlaylistActivity.selectedFileUri)) {
                        Dialogs.toast(addPlaylistActivity, addPlaylistActivity.getString(R.string.error_select_file), Toast.LENGTH_SHORT);
                    } else {
                        invalid = nameInvalid;
                    }
                } else {
                    addPlaylistActivity.urlField.setError(null);
                    // URL filled but name empty gives invalid = nameInvalid = 1 with focus on the
                    // name field; with both empty, focus goes to the URL field because it is
                    // assigned last.
                    if (TextUtils.isEmpty(addPlaylistActivity.urlField.getText().toString())) {
                        addPlaylistActivity.urlField.setError(Utils.errorText(addPlaylistActivity.getString(R.string.error_field_required)));
                        focusView = addPlaylistActivity.urlField;
                    } else {
                        invalid = nameInvalid;
                    }
                }
                if (invalid != 0) {
                    if (focusView != null) {
                        focusView.requestFocus();
                        return;
                    }
                    return;
                }
                // Network availability is checked only in URL mode; a local file is submitted
                // without it.
                if (Boolean.TRUE.equals(addPlaylistActivity.useFile) || Utils.isNetworkAvailable(addPlaylistActivity)) {
                    addPlaylistActivity.submitPlaylist();
                    return;
                } else {
                    Dialogs.toast(addPlaylistActivity, addPlaylistActivity.getString(R.string.error_network_not_avaliable), Toast.LENGTH_SHORT);
                    return;
                }
            case 3:
                Intent intent = new Intent(addPlaylistActivity, UsersListActivity.class);
                // CLEAR_TOP: an existing UsersListActivity is reused and the activities above it
                // are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                addPlaylistActivity.startActivity(intent);
                // finish removes this form, so Back from UsersListActivity does not come back to
                // it.
                addPlaylistActivity.finish();
                return;
            default:
                // Permission choice by API level: 33 and up needs READ_MEDIA_AUDIO, 29 to 32
                // READ_EXTERNAL_STORAGE, below 29 WRITE_EXTERNAL_STORAGE. Below 23 the second
                // operand of the || grants access outright, because runtime permissions do not
                // exist there.
                Boolean granted = Boolean.FALSE;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(addPlaylistActivity, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        granted = Boolean.TRUE;
                    } else {
                        // When a request is made, granted stays FALSE and this click ends without
                        // opening the picker.
                        PermissionRequester.requestPermissions(addPlaylistActivity, new String[]{Manifest.permission.READ_MEDIA_AUDIO});
                    }
                } else if (sdkInt >= Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(addPlaylistActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        granted = Boolean.TRUE;
                    } else {
                        PermissionRequester.requestPermissions(addPlaylistActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                } else if (ContextCompat.checkSelfPermission(addPlaylistActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || sdkInt < Build.VERSION_CODES.M) {
                    granted = Boolean.TRUE;
                } else {
                    PermissionRequester.requestPermissions(addPlaylistActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
                if (granted.booleanValue()) {
                    // Resets the pick button's background and clears the shown file name before a
                    // new pick.
                    addPlaylistActivity.pickFileButton.setBackgroundResource(R.drawable.ripple);
                    addPlaylistActivity.fileNameView.setText("");
                    Intent picker = new Intent(Intent.ACTION_GET_CONTENT);
                    picker.setType("audio/*");
                    picker.putExtra(Intent.EXTRA_MIME_TYPES, Utils.MIME_TYPES);
                    picker.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        // The chooser's result returns to the activity's onActivityResult with
                        // request code 1. ActivityNotFoundException is thrown when no installed
                        // app can handle the intent.
                        addPlaylistActivity.startActivityForResult(Intent.createChooser(picker, addPlaylistActivity.getResources().getString(R.string.file_selection_title)), 1);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        Dialogs.toast(addPlaylistActivity, "Please install a File Manager or a File Explorer app.", Toast.LENGTH_SHORT);
                        return;
                    }
                }
                return;
        }
    }
}
