/*
 * Reacts to sync and account events for OneUIActivity and drives its progress animation. kind
 * selects the section: 1 is series, 2 is movies, and any other value is live TV, except that
 * onStart does nothing for 0. onStart shows the loading dialog and posts a phase-0 ticker that
 * climbs the bar to 50. onEnd dismisses the dialog. On result "1" it posts a phase-1 ticker that
 * finishes the bar to 100 and saves the date; otherwise it clears the date and hides the bar.
 * saveAccount stores login details, and onCancel resets the live TV section.
 */
package app.progress;

import android.view.View;
import android.widget.Toast;

import com.norronex.dana.activity.UI.OneUIActivity;

import listeners.AccountListener;
import listeners.StreamListener;
import listeners.SyncListener;

public final class DateSyncCallback implements SyncListener, AccountListener, StreamListener {
    public final OneUIActivity activity;
    /**
     * Shared by every callback here. The tickers receive this instance and read the activity
     * through it.
     */
    public final int kind;

    public DateSyncCallback(OneUIActivity oneUIActivity, int kind) {
        this.kind = kind;
        this.activity = oneUIActivity;
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                activity.loadingDialog.show();
                activity.findViewById(2131362753).setVisibility(View.VISIBLE);
                activity.seriesProgressBar.setVisibility(View.VISIBLE);
                // The counter is reset to 0 before posting so the phase-0 ticker climbs from a
                // known start. That ticker stops by itself at 50, and the phase-1 ticker posted
                // from onEnd finishes the bar.
                activity.seriesProgress = 0;
                activity.seriesProgressBar.setProgress(0);
                activity.seriesHandler.postDelayed(new SeriesLoadingTicker(this, 0), 20L);
                return;
            case 2:
                activity.loadingDialog.show();
                activity.findViewById(2131362745).setVisibility(View.VISIBLE);
                activity.moviesProgressBar.setVisibility(View.VISIBLE);
                activity.moviesProgress = 0;
                activity.moviesProgressBar.setProgress(0);
                activity.moviesHandler.postDelayed(new MoviesLoadingTicker(this, 0), 20L);
                return;
            default:
                activity.loadingDialog.show();
                activity.findViewById(2131362744).setVisibility(View.VISIBLE);
                activity.findViewById(2131362743).setVisibility(View.VISIBLE);
                activity.findViewById(2131362737).setVisibility(View.VISIBLE);
                activity.findViewById(2131362748).setVisibility(View.VISIBLE);
                activity.tvProgressBar.setVisibility(View.VISIBLE);
                activity.tvProgress = 0;
                activity.tvProgressBar.setProgress(0);
                // TV shows four label views instead of one. The first tick runs after 20 ms.
                activity.tvHandler.postDelayed(new TvLoadingTicker(this, 0), 20L);
                return;
        }
    }

    @Override
    public final void onEnd(String result) {
        OneUIActivity oneUIActivity = this.activity;
        String message;
        // Kind 0 falls into the default branch here, so an end event for it updates the live TV
        // section.
        switch (this.kind) {
            case 1:
                oneUIActivity.loadingDialog.dismiss();
                // The dialog is dismissed even when the activity is finishing, but then no other
                // view or stored value is touched.
                if (!oneUIActivity.isFinishing()) {
                    // Only the exact string "1" counts as success; any other value, including
                    // empty, takes the failure path. result must not be null, because equals is
                    // called on it.
                    if (result.equals("1")) {
                        // The phase-1 ticker continues from wherever phase 0 got to (at most 50)
                        // and goes up to 100, hiding the bar at 99.
                        oneUIActivity.seriesHandler.postDelayed(new SeriesLoadingTicker(this, 1), 10L);
                        oneUIActivity.apiClient.saveDate("date_series");
                        oneUIActivity.updateDateState(oneUIActivity.apiClient.getString("date_series").isEmpty(), "date_series", false);
                        message = oneUIActivity.getString(2131886114);
                    } else {
                        // On failure the stored date is cleared first, so updateDateState receives
                        // true as its first flag and true as its failure flag.
                        oneUIActivity.apiClient.clearValue("date_series");
                        oneUIActivity.updateDateState(oneUIActivity.apiClient.getString("date_series").isEmpty(), "date_series", true);
                        oneUIActivity.seriesProgressBar.setVisibility(View.GONE);
                        message = oneUIActivity.getString(2131886205);
                    }
                    Toast.makeText(oneUIActivity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 2:
                oneUIActivity.loadingDialog.dismiss();
                if (!oneUIActivity.isFinishing()) {
                    if (result.equals("1")) {
                        oneUIActivity.moviesHandler.postDelayed(new MoviesLoadingTicker(this, 1), 10L);
                        oneUIActivity.apiClient.saveDate("date_movies");
                        oneUIActivity.updateDateState(oneUIActivity.apiClient.getString("date_movies").isEmpty(), "date_movies", false);
                        message = oneUIActivity.getString(2131886114);
                    } else {
                        oneUIActivity.apiClient.clearValue("date_movies");
                        oneUIActivity.updateDateState(oneUIActivity.apiClient.getString("date_movies").isEmpty(), "date_movies", true);
                        oneUIActivity.moviesProgressBar.setVisibility(View.GONE);
                        message = oneUIActivity.getString(2131886205);
                    }
                    Toast.makeText(oneUIActivity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                oneUIActivity.loadingDialog.dismiss();
                if (!oneUIActivity.isFinishing()) {
                    if (result.equals("1")) {
                        // Only the TV branch pushes the current counter to the bar before the
                        // finishing ticker starts.
                        oneUIActivity.tvProgressBar.setProgress(oneUIActivity.tvProgress);
                        oneUIActivity.tvHandler.postDelayed(new TvLoadingTicker(this, 1), 10L);
                        oneUIActivity.apiClient.saveDate("date_tv");
                        oneUIActivity.updateDateState(oneUIActivity.apiClient.getString("date_tv").isEmpty(), "date_tv", false);
                        message = oneUIActivity.getString(2131886114);
                    } else {
                        oneUIActivity.apiClient.clearValue("date_tv");
                        oneUIActivity.updateDateState(oneUIActivity.apiClient.getString("date_tv").isEmpty(), "date_tv", true);
                        oneUIActivity.tvProgressBar.setVisibility(View.GONE);
                        message = oneUIActivity.getString(2131886205);
                    }
                    Toast.makeText(oneUIActivity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }

    @Override
    public final void saveAccount(String result, String username, String password, String message, int auth, String status, String expDate, String isTrial, String activeCons, String createdAt, String maxConnections, String allowedOutputFormats, boolean xui, String version, int revision, String url, String port, String httpsPort, String serverProtocol, String rtmpPort, int timestampNow, String timeNow, String timezone) {
        OneUIActivity oneUIActivity = this.activity;
        if (!oneUIActivity.isFinishing()) {
            // Login details are stored first and then marked as logged in. Nothing is saved if the
            // activity is finishing.
            oneUIActivity.apiClient.setLoginDetails(username, password, message, auth, status, expDate, isTrial, activeCons, createdAt, maxConnections, xui, version, revision, url, port, httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, timezone);
            oneUIActivity.apiClient.markLogged();
        }
    }

    @Override
    public final void onCancel(String message) {
        // Cancellation always resets the live TV section, whatever the kind: the date is cleared,
        // the bar is hidden and the message is shown as a toast.
        OneUIActivity oneUIActivity = this.activity;
        oneUIActivity.loadingDialog.dismiss();
        if (!oneUIActivity.isFinishing()) {
            oneUIActivity.apiClient.clearValue("date_tv");
            oneUIActivity.updateDateState(oneUIActivity.apiClient.getString("date_tv").isEmpty(), "date_tv", true);
            oneUIActivity.tvProgressBar.setVisibility(View.GONE);
            Toast.makeText(oneUIActivity, message.isEmpty() ? "" : message, Toast.LENGTH_SHORT).show();
        }
    }
}
