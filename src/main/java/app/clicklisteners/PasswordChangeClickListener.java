/*
 * Validates a password-change form. When every check passes, it stores the new value under
 * adult_password and closes the dialog through DialogCloser.close(). When the old field is
 * visible, that entry must be non-blank, must not end in a space, and must equal
 * ApiClient.getAdultPassword() before the new and confirmation fields are checked. The first check
 * that fails puts its error on that one field and focuses it, so each click shows at most one
 * error.
 */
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

public final class PasswordChangeClickListener implements View.OnClickListener {
    public final Context context;
    public final EditText confirmPassword;
    public final EditText newPassword;
    public final DialogCloser owner;
    public final EditText oldPassword;

    /**
     * The SettingActivity is kept only as a Context, used to read the error strings.
     */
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
        EditText oldPassword = this.oldPassword;
        // Visibility is read at each click, so hiding or showing the old field while the dialog is
        // open changes which chain runs on the next click.
        int visibility = oldPassword.getVisibility();
        Context context = this.context;
        EditText newPassword = this.newPassword;
        EditText confirmPassword = this.confirmPassword;


        // A visible old-password field means a password already exists and must be checked first;
        // otherwise only the new and confirmation fields are checked.
        if (visibility == View.VISIBLE) {
            String error;
            EditText invalidField;
            // Blank means empty after trim, so an entry of only spaces is reported as
            // enter_password, not as space_notallow.
            boolean isEmpty = oldPassword.getText().toString().trim().isEmpty();
            if (isEmpty) {
                error = context.getResources().getString(R.string.enter_password);
                invalidField = oldPassword;
            } else if (oldPassword.getText().toString().endsWith(" ")) {
                error = context.getResources().getString(R.string.space_notallow);
                invalidField = oldPassword;
            } else {
                ApiClient client = (ApiClient) owner.client;
                // The comparison uses the untrimmed text and is case-sensitive, so it succeeds
                // only when the typed string equals the stored one character for character.
                if (!client.getAdultPassword().equals(oldPassword.getText().toString())) {
                    error = context.getString(R.string.old_password_is_wrong);
                    invalidField = oldPassword;
                } else if (newPassword.getText().toString().trim().isEmpty()) {
                    error = context.getResources().getString(R.string.enter_password);
                    invalidField = newPassword;
                } else if (newPassword.getText().toString().endsWith(" ")) {
                    error = context.getResources().getString(R.string.space_notallow);
                    invalidField = newPassword;
                } else if (confirmPassword.getText().toString().trim().isEmpty()) {
                    error = context.getResources().getString(R.string.enter_password);
                    invalidField = confirmPassword;
                } else if (confirmPassword.getText().toString().endsWith(" ")) {
                    error = context.getResources().getString(R.string.space_notallow);
                    invalidField = confirmPassword;
                } else if (!confirmPassword.getText().toString().equals(newPassword.getText().toString())) {
                    error = context.getResources().getString(R.string.confirmation_match);
                    invalidField = confirmPassword;
                } else {
                    // The new text goes through the holder's ActionHandler.decrypt before it is
                    // put into the client's SharedPreferences editor; apply() then saves it
                    // asynchronously.
                    ApiClient storeClient = (ApiClient) owner.client;
                    ((SharedPreferences.Editor) storeClient.store).putString("adult_password", ((ActionHandler) storeClient.holder).decrypt(newPassword.getText().toString()));
                    ((SharedPreferences.Editor) storeClient.store).apply();
                    // close() is reached only after a successful save; a failed check skips it and
                    // ends at setError below.
                    owner.close();
                    return;
                }
            }
            // Reached only on a failed check; invalidField and error are always set by that branch.
            invalidField.setError(error);
            invalidField.requestFocus();
        } else {
            String error;
            EditText invalidField;

            // The new and confirmation fields are checked in the same order as in the
            // visible-field chain, so the same input is reported on the same field either way.
            if (newPassword.getText().toString().trim().isEmpty()) {
                error = context.getResources().getString(R.string.enter_password);
                invalidField = newPassword;
            } else if (newPassword.getText().toString().endsWith(" ")) {
                error = context.getResources().getString(R.string.space_notallow);
                invalidField = newPassword;
            } else if (confirmPassword.getText().toString().trim().isEmpty()) {
                error = context.getResources().getString(R.string.enter_password);
                invalidField = confirmPassword;
            } else if (confirmPassword.getText().toString().endsWith(" ")) {
                error = context.getResources().getString(R.string.space_notallow);
                invalidField = confirmPassword;
            } else if (!confirmPassword.getText().toString().equals(newPassword.getText().toString())) {
                error = context.getResources().getString(R.string.confirmation_match);
                invalidField = confirmPassword;
            } else {
                ApiClient storeClient = (ApiClient) owner.client;
                ((SharedPreferences.Editor) storeClient.store).putString("adult_password", ((ActionHandler) storeClient.holder).decrypt(newPassword.getText().toString()));
                ((SharedPreferences.Editor) storeClient.store).apply();
                owner.close();
                return;
            }
            invalidField.setError(error);
            invalidField.requestFocus();
        }
    }
}
