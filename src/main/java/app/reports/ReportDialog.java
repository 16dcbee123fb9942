package app.reports;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import app.clicklisteners.ClickActionListener;
import app.clicklisteners.ReportSubmitClickListener;
import app.session.ApiClient;
import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.R;
import dialogs.AlertDialogHelper;

/**
 * The report dialog of a screen: show(title) asks for a text about the titled item (a movie, a
 * series, or the app from the settings); ReportSubmitClickListener posts it to the panel
 * ("post_report", TaskRunner 3), showing the loading dialog until ActionHandler 13 closes both.
 */
public final class ReportDialog {
    public final Activity activity;
    public final AlertDialogHelper loadingDialog;
    public final RequestHelper service;
    public final ApiClient client;
    public Dialog reportDialog;

    public ReportDialog(Activity activity) {
        this.activity = activity;
        this.loadingDialog = new AlertDialogHelper(activity);
        this.service = new RequestHelper(activity, 25);
        this.client = new ApiClient(activity);
    }

    public final void show(String title) {
        reportDialog = new Dialog(activity);
        reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        reportDialog.setContentView(R.layout.dialog_report);
        ((TextView) reportDialog.findViewById(R.id.tv_report_title)).setText(title);
        EditText text = (EditText) reportDialog.findViewById(R.id.et_report);
        reportDialog.findViewById(R.id.tv_report_send).setOnClickListener(new ReportSubmitClickListener(this, text, title));
        reportDialog.findViewById(R.id.iv_report_close).setOnClickListener(new ClickActionListener(this, 0));
        reportDialog.show();
    }

    /** Closes the loading dialog and the report dialog, whichever are showing. */
    public final void close() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (reportDialog != null && reportDialog.isShowing()) {
            reportDialog.dismiss();
        }
    }
}
