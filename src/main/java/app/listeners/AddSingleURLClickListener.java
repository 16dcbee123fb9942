/*
 * Validates the single-stream form and starts loading it, or returns to the stream list, depending
 * on the actionId each instance was built with. Action 0 requires both the name and URL text
 * fields to be filled, marks each empty one with an error, and hands a valid form to an
 * ActivityLoadTask. Any other id opens SingleStreamActivity with CLEAR_TOP and finishes this
 * screen.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norronex.dana.R;
import com.norronex.dana.activity.AddSingleURLActivity;
import com.norronex.dana.activity.UI.SingleStreamActivity;

import app.util.Utils;

// Click handler of AddSingleURLActivity; actionId selects the action.
public final class AddSingleURLClickListener implements View.OnClickListener {
    public final int actionId;
    public final AddSingleURLActivity activity;

    public AddSingleURLClickListener(AddSingleURLActivity addSingleURLActivity, int actionId) {
        this.actionId = actionId;
        this.activity = addSingleURLActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.actionId;
        AddSingleURLActivity addSingleURLActivity = this.activity;
        switch (i) {
            case 0:
                boolean hasError = false;
                // Both errors are cleared before the checks, so only fields that are empty now end
                // up marked.
                addSingleURLActivity.nameField.setError(null);
                addSingleURLActivity.urlField.setError(null);
                String name = addSingleURLActivity.nameField.getText().toString();
                String url = addSingleURLActivity.urlField.getText().toString();
                View focusView = null;
                if (TextUtils.isEmpty(name)) {
                    addSingleURLActivity.nameField.setError(Utils.errorText(addSingleURLActivity.getString(R.string.error_field_required)));
                    focusView = addSingleURLActivity.nameField;
                    hasError = true;
                }
                if (TextUtils.isEmpty(url)) {
                    addSingleURLActivity.urlField.setError(Utils.errorText(addSingleURLActivity.getString(R.string.error_field_required)));
                    // Overwrites the name field's focus, so the URL field gets focus when both are
                    // empty; whenever hasError is true, focusView is non-null.
                    focusView = addSingleURLActivity.urlField;
                    hasError = true;
                }
                if (hasError) {
                    focusView.requestFocus();
                    return;
                } else {
                    // Loading is handed to ActivityLoadTask with mode 0; execute is given no
                    // arguments, so the task gets nothing from this call beyond the activity and
                    // the mode.
                    new ActivityLoadTask(addSingleURLActivity, 0).execute(new String[0]);
                    return;
                }
            default:
                Intent intent = new Intent(addSingleURLActivity, SingleStreamActivity.class);
                // CLEAR_TOP reuses an existing SingleStreamActivity in the back stack and closes
                // the activities above it; finish also removes this form.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                addSingleURLActivity.startActivity(intent);
                addSingleURLActivity.finish();
                return;
        }
    }
}
