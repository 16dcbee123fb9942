package app.clicklisteners;

import android.view.View;

import app.reports.ReportDialog;

/**
 * Calls close() on the ReportDialog; mode is stored but every value behaves the same.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final ReportDialog reportDialog;

    public ClickActionListener(ReportDialog reportDialog, int mode) {
        this.mode = mode;
        this.reportDialog = reportDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.reportDialog.close();
                return;
            default:
                this.reportDialog.close();
                return;
        }
    }
}
