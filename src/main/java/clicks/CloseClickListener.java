package clicks;

import android.app.Dialog;
import android.view.View;

import app.listeners.ActionHandler;

/**
 * Close button of the panel's popup dialog, which an ActionHandler holds (tag 25).
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int tag;
    public final Object owner;

    public CloseClickListener(int tag, Object owner) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ((Dialog) ((ActionHandler) owner).target).dismiss();
    }
}
