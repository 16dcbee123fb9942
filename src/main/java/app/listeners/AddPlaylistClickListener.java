package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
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
     * Fixed at construction; values other than 0 to 3 all fall through to the file-picking branch.
     */
    public final int actionId;
    public final AddPlaylistActivity activity;

    public AddPlaylistClickListener(AddPlaylistActivity addPlaylistActivity, int i) {
        this.actionId = i;
        this.activity = addPlaylistActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Starts as "invalid" and is only cleared to i2 when the source check passes, so i ends
        // nonzero if either the name or the source failed.
        int i = 1;
        int i2 = 0;
        AddPlaylistActivity addPlaylistActivity = this.activity;
        switch (this.actionId) {
            case 0:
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
                addPlaylistActivity.nameField.setError(null);
                View focusView = null;
                if (TextUtils.isEmpty(addPlaylistActivity.nameField.getText().toString())) {
                    addPlaylistActivity.nameField.setError(Utils.errorText(addPlaylistActivity.getString(R.string.error_field_required)));
                    focusView = addPlaylistActivity.nameField;
                    i2 = 1;
                }
                // A null useFile counts as URL mode, because only Boolean.TRUE selects the file
                // branch.
                if (Boolean.TRUE.equals(addPlaylistActivity.useFile)) {
                    // No field can show this error, so a toast is used and focusView stays at the
                    // name field or null.
                    if (TextUtils.isEmpty(addPlaylistActivity.selectedFileUri)) {
                        Dialogs.toast(addPlaylistActivity, addPlaylistActivity.getString(R.string.error_select_file), Toast.LENGTH_SHORT);
                    } else {
                        i = i2;
                    }
                } else {
                    addPlaylistActivity.urlField.setError(null);
                    if (TextUtils.isEmpty(addPlaylistActivity.urlField.getText().toString())) {
                        addPlaylistActivity.urlField.setError(Utils.errorText(addPlaylistActivity.getString(R.string.error_field_required)));
                        // Overwrites the name field as focus target, so the URL field wins when
                        // both are empty.
                        focusView = addPlaylistActivity.urlField;
                    } else {
                        i = i2;
                    }
                }
                // With a missing file and a valid name, focusView is null and only the toast
                // reports the problem.
                if (i != 0) {
                    if (focusView != null) {
                        focusView.requestFocus();
                        return;
                    }
                    return;
                }
                // File mode skips the network check; URL mode needs a connection before
                // submitting.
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
                addPlaylistActivity.finish();
                return;
            default:
                Boolean bool = Boolean.FALSE;
                // Each API level has its own read permission: READ_MEDIA_AUDIO from 33,
                // READ_EXTERNAL_STORAGE from 29 to 32, WRITE_EXTERNAL_STORAGE below that.
                int i5 = Build.VERSION.SDK_INT;
                if (i5 >= 33) {
                    if (ContextCompat.checkSelfPermission(addPlaylistActivity, "android.permission.READ_MEDIA_AUDIO") == 0) {
                        bool = Boolean.TRUE;
                    } else {
                        PermissionRequester.requestPermissions(addPlaylistActivity, new String[]{"android.permission.READ_MEDIA_AUDIO"});
                    }
                } else if (i5 >= 29) {
                    if (ContextCompat.checkSelfPermission(addPlaylistActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        bool = Boolean.TRUE;
                    } else {
                        PermissionRequester.requestPermissions(addPlaylistActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                    }
                } else if (ContextCompat.checkSelfPermission(addPlaylistActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 || i5 < 23) {
                    bool = Boolean.TRUE;
                } else {
                    PermissionRequester.requestPermissions(addPlaylistActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                }
                // When a request was just issued, nothing is opened, and the user must tap again
                // after granting.
                if (bool.booleanValue()) {
                    addPlaylistActivity.pickFileButton.setBackgroundResource(R.drawable.ripple);
                    // Clears the previous choice before the picker opens; a cancelled pick leaves
                    // the name empty.
                    addPlaylistActivity.fileNameView.setText("");
                    Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
                    intent2.setType("audio/*");
                    intent2.putExtra("android.intent.extra.MIME_TYPES", Utils.MIME_TYPES);
                    // OPENABLE limits results to content the resolver can stream.
                    intent2.addCategory("android.intent.category.OPENABLE");
                    try {
                        // Request code 1 identifies this pick in the activity's result handling.
                        addPlaylistActivity.startActivityForResult(Intent.createChooser(intent2, addPlaylistActivity.getResources().getString(R.string.file_selection_title)), 1);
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
