/*
 * Click handler that forwards every click, whatever its mode, to ApiClient.dismiss(). Unlike most
 * listeners in this package, it does not touch Dialogs.dialog itself.
 */
package app.clicklisteners;

import android.view.View;

import app.session.ApiClient;

public final class DialogCloseClickListener implements View.OnClickListener {

    public final int mode;
    public final ApiClient owner;

    public DialogCloseClickListener(ApiClient client, int mode) {
        this.mode = mode;
        this.owner = client;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.dismiss();
                return;
            default:
                this.owner.dismiss();
                return;
        }
    }
}
