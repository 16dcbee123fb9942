package app.clicklisteners;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.listeners.ActionHandler;
import app.loader.TaskRunner;
import app.reports.ReportDialog;
import app.util.Utils;
import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.R;

/**
 * Posts a report with the given reason and typed text when the device is online.
 */
public final class ReportSubmitClickListener implements View.OnClickListener {

    public final String reason;
    public final ReportDialog owner;
    public final EditText reportField;

    public ReportSubmitClickListener(ReportDialog ref, EditText reportField, String reason) {
        this.owner = ref;
        this.reportField = reportField;
        this.reason = reason;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReportDialog reportDialog = this.owner;
        EditText reportField = this.reportField;
        // Blank or whitespace-only text is rejected before any network check.
        if (reportField.getText().toString().trim().isEmpty()) {
            reportField.setError(reportDialog.activity.getString(R.string.please_input_text_here));
            reportField.requestFocus();
            return;
        }
        // The untrimmed text is sent as typed.
        String text = reportField.getText().toString();
        if (Utils.isNetworkAvailable(reportDialog.activity)) {

            // Sends "post_report" with reason, text, device id and token in the background; the
            // result goes to ActionHandler case 13.
            new TaskRunner(new ActionHandler(13, reportDialog), ((RequestHelper) reportDialog.service).panelForm("post_report", this.reason, text, reportDialog.client.getDeviceId(), reportDialog.client.getToken())).execute(new String[0]);
            return;
        }
        Context context = reportDialog.activity;
        // Offline: only a short toast, the text is kept, and nothing is queued.
        Toast.makeText(context, context.getString(R.string.internet_not_connected), Toast.LENGTH_SHORT).show();
    }
}
