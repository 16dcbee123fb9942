package app.listeners;

import android.widget.Toast;

import com.norronex.dana.util.Dialogs;
import com.norronex.dana.R;
import com.norronex.dana.activity.AddPlaylistActivity;

// Posted messages of AddPlaylistActivity; actionId selects which one is shown.
public final class AddPlaylistRunnable implements Runnable {
    public final int actionId;
    public final AddPlaylistActivity activity;

    public AddPlaylistRunnable(AddPlaylistActivity addPlaylistActivity, int actionId) {
        this.actionId = actionId;
        this.activity = addPlaylistActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        AddPlaylistActivity addPlaylistActivity = this.activity;
        switch (i) {
            // Action 0 shows a long toast, action 1 a short one.
            case 0:
                // The playlist could not be read.
                Dialogs.toast(addPlaylistActivity, addPlaylistActivity.getString(R.string.error_playlist_not_available), Toast.LENGTH_LONG);
                return;
            default:
                Dialogs.toast(addPlaylistActivity, addPlaylistActivity.getString(R.string.error_select_file), Toast.LENGTH_SHORT);
                return;
        }
    }
}
