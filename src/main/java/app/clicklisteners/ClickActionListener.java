package app.clicklisteners;

import android.view.View;

import app.reports.ReportDialog;

/**
 * Calls close() on the ReportDialog; mode is stored but every value behaves the same.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final ReportDialog callback;

    public ClickActionListener(ReportDialog reportDialog, int mode) {
        this.mode = mode;
        this.callback = reportDialog;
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
