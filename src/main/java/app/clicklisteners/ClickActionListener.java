package app.clicklisteners;

import android.view.View;

import app.reports.ActivityRef;

/**
 * Calls close() on the ActivityRef; mode is stored but every value behaves the same.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final ActivityRef callback;

    public ClickActionListener(ActivityRef navigationExitCallback, int mode) {
        this.mode = mode;
        this.callback = navigationExitCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.callback.close();
                return;
            default:
                this.callback.close();
                return;
        }
    }
}
