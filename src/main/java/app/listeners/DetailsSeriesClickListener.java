/*
 * Handles clicks on the series details screen, with the behaviour chosen by action. 0 closes the
 * screen. 1 toggles the series in the fav_series table and updates the favourite icon, with a
 * toast. Any other value starts the trailer: it swaps the poster area for a spinner and passes the
 * trailer URL to SeriesExtractor, or restores the views and shows a toast when no URL is set.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.norronex.dana.R;
import com.norronex.dana.activity.DetailsSeriesActivity;

import app.database.DBHelper;
import app.model.Channel;

public final class DetailsSeriesClickListener implements View.OnClickListener {

    public final int action;
    public final DetailsSeriesActivity activity;

    public DetailsSeriesClickListener(DetailsSeriesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0:
                activity.finish();
                break;
            case 1:
                int msg;
                // The favourite state is read from the database on each click, so the toggle
                // follows the stored row rather than the icon shown.
                if (Boolean.TRUE.equals(activity.favoriteStore.isFavorite("fav_series", activity.seriesId))) {
                    DBHelper dbHelper = activity.favoriteStore;
                    String seriesId = activity.seriesId;
                    try {
                        // Checked again before the delete. A database error is only logged, and
                        // the icon and toast still switch to the removed state.
                        if (Boolean.TRUE.equals(dbHelper.isFavorite("fav_series", seriesId))) {
                            dbHelper.db.delete("fav_series", "series_id=?", new String[]{seriesId});
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.favoriteButton.setImageResource(R.drawable.ic_favorite);
                    msg = R.string.favourite_remove;
                } else {
                    // Stores the current series' name, id, icon and category as a Channel row in
                    // fav_series.
                    Channel favItem = new Channel(activity.streamName, activity.seriesId, activity.streamIcon, activity.categoryId);
                    activity.favoriteStore.insert("fav_series", favItem, 0);
                    activity.favoriteButton.setImageResource(R.drawable.ic_favorite_hover);
                    msg = R.string.favourite_add;
                }
                Toast.makeText(activity, activity.getString(msg), Toast.LENGTH_SHORT).show();
                break;
            default:
                // A visible spinner marks a trailer request in progress, so taps while it runs do
                // nothing.
                if (activity.findViewById(R.id.progressbar_yt).getVisibility() == View.GONE) {
                    activity.progressDialog.show();
                    activity.findViewById(R.id.div_image).setVisibility(View.GONE);
                    activity.findViewById(R.id.progressbar_yt).setVisibility(View.VISIBLE);

                    if (activity.trailerUrl != null && !activity.trailerUrl.isEmpty()) {
                        // The activity is passed both as owner and as context.
                        new SeriesExtractor(activity, activity)
                                .extract(activity.trailerUrl, true, true);
                    } else {
                        activity.progressDialog.dismiss();
                        activity.findViewById(R.id.div_image).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.progressbar_yt).setVisibility(View.GONE);
                        com.norronex.dana.util.Dialogs.toast(activity, "No YouTube trailer available", Toast.LENGTH_SHORT);
                    }
                }
                break;
        }
    }
}
