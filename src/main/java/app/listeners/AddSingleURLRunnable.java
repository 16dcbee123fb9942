/*
 * Performs one of two UI updates on AddSingleURLActivity, chosen by actionId, when the runnable is
 * posted. Action 0 shows the view with the raw id, hides the load progress indicator and may move
 * focus to the start button. Any other id returns to SingleStreamActivity and closes this screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronex.dana.R;
import com.norronex.dana.activity.AddSingleURLActivity;
import com.norronex.dana.activity.UI.SingleStreamActivity;

import app.util.Utils;

// Posted actions of AddSingleURLActivity; actionId selects which one runs.
public final class AddSingleURLRunnable implements Runnable {
    public final int actionId;
    public final AddSingleURLActivity activity;

    public AddSingleURLRunnable(AddSingleURLActivity addSingleURLActivity, int actionId) {
        this.actionId = actionId;
        this.activity = addSingleURLActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        AddSingleURLActivity addSingleURLActivity = this.activity;
        // Both branches touch views or start activities, so this must run on the main thread.
        switch (i) {
            case 0:
                addSingleURLActivity.findViewById(2131362141).setVisibility(View.VISIBLE);
                addSingleURLActivity.findViewById(R.id.progress_load).setVisibility(View.GONE);
                // Moves focus to the start button only on a TV (Utils.isTvBox).
                if (Utils.isTvBox(addSingleURLActivity)) {
                    addSingleURLActivity.findViewById(R.id.start_addurl).requestFocus();
                    return;
                }
                return;
            default:
                Intent intent = new Intent(addSingleURLActivity, SingleStreamActivity.class);
                // CLEAR_TOP brings back an existing SingleStreamActivity and drops the activities
                // above it; finish then closes this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                addSingleURLActivity.startActivity(intent);
                addSingleURLActivity.finish();
                return;
        }
    }
}
