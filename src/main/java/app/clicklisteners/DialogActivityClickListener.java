/*
 * Click handler that dismisses the shared Dialogs.dialog and then calls routeOnLaunch on the
 * DialogActivity held by a PlaylistController. mode is stored, but both branches behave the same.
 */
package app.clicklisteners;

import android.view.View;

import app.compat.PlaylistController;
import com.norronex.dana.util.Dialogs;
import com.norronex.dana.activity.DialogActivity;

public final class DialogActivityClickListener implements View.OnClickListener {

    public final int mode;
    public final PlaylistController owner;

    /**
     * The owner is kept rather than its activity, so owner.activity is read at click time and uses
     * whatever the owner holds then.
     */
    public DialogActivityClickListener(PlaylistController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Assumes owner.activity is a DialogActivity; any other type throws ClassCastException on
        // click.
        switch (mode) {
            case 0:
                Dialogs.dialog.dismiss();
                ((DialogActivity) owner.activity).routeOnLaunch();
                return;
            default:
                Dialogs.dialog.dismiss();
                ((DialogActivity) owner.activity).routeOnLaunch();
                return;
        }
    }
}
