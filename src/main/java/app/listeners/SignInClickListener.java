/*
 * Handles the two buttons of the sign-in screen. Action 0 clears old errors, fills the hidden
 * server field from the selected server entry, checks the inputs and rejects any server on
 * AppConfig.blacklist. If the device is online, it then runs a LoginTask with an ActionHandler of
 * code 11. Any other action opens UsersListActivity and closes the sign-in screen.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.util.Dialogs;
import com.norronex.dana.R;
import com.norronex.dana.activity.SignInActivity;
import com.norronex.dana.activity.UsersListActivity;

import app.config.AppConfig;

import app.tasks.LoginTask;

import app.models.DnsItem;

import app.util.Utils;

public final class SignInClickListener implements View.OnClickListener {
    // 0 signs in, other values open the saved users list
    public final int action;

    public final SignInActivity activity;

    public SignInClickListener(SignInActivity signInActivity, int action) {
        this.action = action;
        this.activity = signInActivity;
    }

    @Override
    public final void onClick(View view) {
        SignInActivity signInActivity;
        switch (this.action) {
            case 0:
                // Errors from the previous attempt are cleared first, so only the problems of this
                // attempt remain shown.
                this.activity.usernameInput.setError(null);
                this.activity.passwordInput.setError(null);
                this.activity.urlInput.setError(null);

                // with the server field hidden, use the url of the selected server entry
                if (this.activity.dnsContainer.getVisibility() == View.GONE) {
                    // An entry with an empty url falls back to a fixed default address;
                    // selectedIndex must be a valid position in items.
                    if (((DnsItem) this.activity.dnsAdapter.items.get(this.activity.dnsAdapter.selectedIndex)).url.isEmpty()) {
                        this.activity.pinInput.setText("https://server.example");
                    } else {
                        this.activity.pinInput.setText(((DnsItem) this.activity.dnsAdapter.items.get(this.activity.dnsAdapter.selectedIndex)).url);
                    }
                }
                // The values are read after pinInput has been filled, so dns already holds the url
                // chosen above.
                String serverUrl = this.activity.urlInput.getText().toString();
                String username = this.activity.usernameInput.getText().toString();
                String password = this.activity.passwordInput.getText().toString();
                String dns = this.activity.pinInput.getText().toString();

                // Each failed check sets an error and replaces focusView, so the last failing
                // field in check order gets focus; for example, an empty password together with an
                // empty username puts focus on the username field.
                boolean cancel = false;
                View focusView = null;
                if (TextUtils.isEmpty(password)) {
                    this.activity.passwordInput.setError(Utils.errorText(activity.getString(R.string.field_value_empty)));
                    focusView = this.activity.passwordInput;
                    cancel = true;
                }
                if (!TextUtils.isEmpty(password)) {
                    if (!TextUtils.isEmpty(password)) {
                        if (password.isEmpty()) {
                            this.activity.passwordInput.setError(Utils.errorText(activity.getString(R.string.warning_password)));
                            focusView = this.activity.passwordInput;
                            cancel = true;
                        }
                    }
                }
                // A trailing space in the password is rejected: "secret " fails, while "se cret"
                // passes this check.
                if (this.activity.passwordInput.getText().toString().endsWith(" ")) {
                    this.activity.passwordInput.setError(Utils.errorText(activity.getString(R.string.warning_passwords_spaces)));
                    focusView = this.activity.passwordInput;
                    cancel = true;
                }
                if (TextUtils.isEmpty(username)) {
                    this.activity.usernameInput.setError(Utils.errorText(activity.getString(R.string.field_value_empty)));
                    focusView = this.activity.usernameInput;
                    cancel = true;
                } else if (TextUtils.isEmpty(serverUrl)) {
                    this.activity.urlInput.setText(this.activity.usernameInput.getText().toString());
                }
                if (TextUtils.isEmpty(dns)) {
                    this.activity.pinInput.setError(Utils.errorText(activity.getString(R.string.field_value_empty)));
                    focusView = this.activity.pinInput;
                    cancel = true;
                }
                // refuse servers on the blacklist
                if (!AppConfig.blacklist.isEmpty()) {
                    for (int i = 0; i < AppConfig.blacklist.size(); i++) {
                        if (this.activity.pinInput.getText().toString().contains(((DnsItem) AppConfig.blacklist.get(i)).url)) {
                            Dialogs.toast(activity, "Blacklist", Toast.LENGTH_SHORT);
                            if (focusView != null) {
                                focusView.requestFocus();
                            }
                            return;
                        }
                    }
                }
                if (cancel) {
                    if (focusView != null) {
                        focusView.requestFocus();
                    }
                } else {
                    // The request body comes from RequestHelper.accountForm with the username and
                    // password and is sent to the address in pinInput; without a network only a
                    // toast is shown.
                    if (Utils.isNetworkAvailable(this.activity)) {
                        ActionHandler callback = new ActionHandler(11, this.activity);
                        String pinDns = this.activity.pinInput.getText().toString();
                        new LoginTask(callback, pinDns, RequestHelper.accountForm(username, password)).execute(new String[0]);
                        return;
                    }
                    Dialogs.toast(this.activity, this.activity.getString(R.string.error_net_not_connected), Toast.LENGTH_SHORT);
                }
                return;
            default:
                signInActivity = this.activity;
                Intent intent = new Intent(signInActivity, UsersListActivity.class);
                // CLEAR_TOP closes any activities above UsersListActivity if it is already in the
                // task, and finish closes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                signInActivity.startActivity(intent);
                signInActivity.finish();
        }
    }
}
