/*
 * Builds and shows the dialog inside its constructor, so creating the object is all a caller does.
 * The close and cancel views get a DispatchClickListener with codes 0 and 1. Save gets a
 * PasswordChangeClickListener holding the three password fields and the activity.
 */
package session;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.norronex.dana.R;
import com.norronex.dana.activity.SettingActivity;

import app.clicklisteners.DispatchClickListener;
import app.clicklisteners.PasswordChangeClickListener;
import app.dialogs.DialogCloser;
import app.session.ApiClient;

/**
 * The parental password dialog of the settings: the current password (asked only when one is
 * set), the new one and its confirmation; PasswordChangeClickListener checks and stores it.
 */
public final class SettingDialog extends DialogCloser {

    public SettingDialog(SettingActivity activity) {
        super(new Dialog(activity), new ApiClient(activity));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_setting_password);
        EditText oldPassword = dialog.findViewById(R.id.et_old_password);
        // With no stored adult password the old-password field is hidden, but it is still handed
        // to the save listener below.
        if (((ApiClient) client).getAdultPassword().isEmpty()) {
            oldPassword.setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.iv_setting_close).setOnClickListener(new DispatchClickListener(this, 0));
        dialog.findViewById(R.id.tv_setting_cancel).setOnClickListener(new DispatchClickListener(this, 1));
        dialog.findViewById(R.id.tv_setting_save).setOnClickListener(new PasswordChangeClickListener(this, oldPassword,
                activity, dialog.findViewById(R.id.et_new_password), dialog.findViewById(R.id.et_confirm_password)));
        // A transparent window background leaves only the layout's own background visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // Sized after show(): full screen width, with the height wrapping the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
