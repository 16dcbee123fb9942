package app.clicklisteners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import app.session.ApiClient;
import app.dialogs.DialogCloser;
import app.listeners.ActionHandler;
import com.norronex.dana.R;
import com.norronex.dana.activity.SettingActivity;

/**
 * Validates the old, new and confirmation password fields and stores the new password only when
 * every check passes.
 */
public final class PasswordChangeClickListener implements View.OnClickListener {
    public final Context context;
    public final EditText confirmPassword;
    public final EditText newPassword;
    public final DialogCloser owner;
    public final EditText oldPassword;

    public PasswordChangeClickListener(DialogCloser owner, EditText oldPassword, SettingActivity activity, EditText newPassword, EditText confirmPassword) {
        this.owner = owner;
        this.oldPassword = oldPassword;
        this.context = activity;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogCloser owner = this.owner;
        EditText editText = this.oldPassword;
        int visibility = editText.getVisibility();
        Context context = this.context;
        EditText editText2 = this.newPassword;
        EditText editText3 = this.confirmPassword;


        // A visible old-password field (0 is View.VISIBLE) means a password already exists and
        // must be checked first; otherwise only the new and confirmation fields are checked.
        if (visibility == 0) {
            String str;
            EditText invalidField;
            // Checks run in order and stop at the first failure, so only one field at a time shows
            // an error and gets focus.
            boolean isEmpty = editText.getText().toString().trim().isEmpty();
            if (isEmpty) {
                str = context.getResources().getString(R.string.enter_password);
                invalidField = editText;
            } else if (editText.getText().toString().endsWith(" ")) {
                str = context.getResources().getString(R.string.space_notallow);
                invalidField = editText;
            } else {
                ApiClient client = (ApiClient) owner.client;
                // The old password must match the stored one exactly, with no trimming, so a
                // leading space causes a mismatch.
                if (!client.getAdultPassword().equals(editText.getText().toString())) {
                    str = context.getString(R.string.old_password_is_wrong);
                    invalidField = editText;
                } else if (editText2.getText().toString().trim().isEmpty()) {
                    str = context.getResources().getString(R.string.enter_password);
                    invalidField = editText2;
                } else if (editText2.getText().toString().endsWith(" ")) {
                    str = context.getResources().getString(R.string.space_notallow);
                    invalidField = editText2;
                } else if (editText3.getText().toString().trim().isEmpty()) {
                    str = context.getResources().getString(R.string.enter_password);
                    invalidField = editText3;
                } else if (editText3.getText().toString().endsWith(" ")) {
                    str = context.getResources().getString(R.string.space_notallow);
                    invalidField = editText3;
                } else if (!editText3.getText().toString().equals(editText2.getText().toString())) {
                    str = context.getResources().getString(R.string.confirmation_match);
                    invalidField = editText3;
                } else {
                    // Saves the new password through the handler's decrypt call under
                    // "adult_password"; apply() writes asynchronously, and the dialog closes only
                    // after the write is queued.
                    ApiClient storeClient = (ApiClient) owner.client;
                    ((SharedPreferences.Editor) storeClient.store).putString("adult_password", ((ActionHandler) storeClient.holder).decrypt(editText2.getText().toString()));
                    ((SharedPreferences.Editor) storeClient.store).apply();
                    owner.close();
                    return;
                }
            }
            // Reached only on a failed check; invalidField and str are always set by that branch.
            invalidField.setError(str);
            invalidField.requestFocus();
        } else {
            String str3;
            EditText invalidField;

            // Same check order as the branch above, minus the old-password step.
            if (editText2.getText().toString().trim().isEmpty()) {
                str3 = context.getResources().getString(R.string.enter_password);
                invalidField = editText2;
            } else if (editText2.getText().toString().endsWith(" ")) {
                str3 = context.getResources().getString(R.string.space_notallow);
                invalidField = editText2;
            } else if (editText3.getText().toString().trim().isEmpty()) {
                str3 = context.getResources().getString(R.string.enter_password);
                invalidField = editText3;
            } else if (editText3.getText().toString().endsWith(" ")) {
                str3 = context.getResources().getString(R.string.space_notallow);
                invalidField = editText3;
            } else if (!editText3.getText().toString().equals(editText2.getText().toString())) {
                str3 = context.getResources().getString(R.string.confirmation_match);
                invalidField = editText3;
            } else {
                ApiClient storeClient = (ApiClient) owner.client;
                ((SharedPreferences.Editor) storeClient.store).putString("adult_password", ((ActionHandler) storeClient.holder).decrypt(editText2.getText().toString()));
                ((SharedPreferences.Editor) storeClient.store).apply();
                owner.close();
                return;
            }
            invalidField.setError(str3);
            invalidField.requestFocus();
        }
    }
}
