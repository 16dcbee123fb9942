/*
 * Checks one password field against the stored adult password. On a match it performs the pending
 * ConfirmAction and dismisses the ApiClient dialog; otherwise it shows an error on the field and
 * focuses it.
 */
package app.clicklisteners;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.session.ApiClient;
import com.norronex.dana.R;

public final class PasswordCheckClickListener implements View.OnClickListener {
    public final Context context;
    public final ApiClient owner;
    public final EditText passwordField;

    public PasswordCheckClickListener(ApiClient client, EditText passwordField, Context context, int mode) {
        this.owner = client;
        this.passwordField = passwordField;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ApiClient client = this.owner;
        EditText passwordField = this.passwordField;
        boolean isEmpty = passwordField.getText().toString().trim().isEmpty();
        Context context = this.context;
        String error;
        // A blank entry (after trim) gives enter_password. A non-blank entry that differs from the
        // stored value, compared untrimmed, gives incorrect_password.
        if (isEmpty) {
            error = context.getString(R.string.enter_password);
        } else {

            if (((ApiClient) client.context).getAdultPassword().equals(passwordField.getText().toString())) {
                ((ConfirmAction) client.store).perform();
                client.dismiss();
                return;
            }
            error = context.getString(R.string.incorrect_password);
        }
        passwordField.setError(error);
        passwordField.requestFocus();
    }
}
