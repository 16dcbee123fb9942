/*
 * Background task that reads the stored series, movie and live totals from the session preferences
 * into its fields. Back on the UI thread, it writes them formatted into the activity's three count
 * views unless the activity is finishing.
 */
package app.progress;

import android.os.AsyncTask;

import com.norronex.dana.activity.UI.OneUIActivity;

import app.util.Utils;

public final class DateCountTask extends AsyncTask {
    public final OneUIActivity activity;
    /**
     * These fields carry the counts from doInBackground to onPostExecute; each stays 0 when its
     * key is absent or the read throws.
     */
    public int seriesCount = 0;
    public int movieCount = 0;
    public int liveCount = 0;

    public DateCountTask(OneUIActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] strArr) {
        // "1" marks a successful read and "0" a failure, but onPostExecute does not look at it and
        // shows whatever counts were set.
        String result = "0";
        try {
            seriesCount = activity.session.preferences.getInt("series_size_all", 0);
            movieCount = activity.session.preferences.getInt("movie_size_all", 0);
            liveCount = activity.session.preferences.getInt("live_size_all", 0);
            result = "1";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final void onPostExecute(Object obj) {
        super.onPostExecute((String) obj);
        // The views are left untouched when the activity is already finishing.
        if (!activity.isFinishing()) {
            activity.seriesCountView.setText(Utils.formatCount(Integer.valueOf(seriesCount)));
            activity.moviesCountView.setText(Utils.formatCount(Integer.valueOf(movieCount)));
            activity.liveCountView.setText(Utils.formatCount(Integer.valueOf(liveCount)));
        }
    }
}
