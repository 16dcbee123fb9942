/*
 * Backs one of two list modes, chosen by constructor. In device mode, rows show a labelled device
 * id and start a login on click. In episode mode, rows show a poster, title, star rating, view
 * count and description. viewType is fixed at construction and every override branches on it, so
 * one instance never mixes row kinds. host and activity are typed Object and hold different things
 * in each mode, and each branch casts them to what its constructor stored.
 */
package app.list;

import app.compat.PlaylistController;
import app.listeners.ActionClickListener;
import app.listeners.EpisodeSelectListener;
import app.models.EpisodeItem;
import app.model.SignInDevice;
import app.session.ActivitySession;
import views.ViewInflater;
import app.util.Utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norronex.dana.activity.SignInDeviceActivity;

import java.util.ArrayList;
import java.util.List;

public final class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set to 0 by the device-list constructor and to 1 by the episode constructor.
     */
    public final int viewType;
    public final List items;
    public final Object host;
    public final Object activity;

    /**
     * Device mode: host is the controller that RowClickListener later reads, and activity is the
     * context used for string lookups.
     */
    public MediaListAdapter(SignInDeviceActivity activity, ArrayList items, PlaylistController host) {
        viewType = 0;
        this.items = items;
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // Both modes count every item in the list.
        int type = viewType;
        List list = items;
        switch (type) {
            case 0:
                return list.size();
            default:
                return list.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (viewType) {
            case 1:
                return position;
            default:
                // -1 equals RecyclerView.NO_ID, so device rows report no id, while episode rows
                // use their position.
                return -1;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = viewType;
        List list = items;
        switch (type) {
            case 0:
                DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
                // The label is a localized prefix, a space, then the device id; for example,
                // prefix P and id A12 give "P A12".
                String deviceId = ((Context) activity).getString(2131886512) +
                        " " + ((SignInDevice) list.get(position)).deviceId;
                deviceHolder.label.setText(deviceId);
                // The listener captures this bind position, and RowClickListener kind 0 uses it to
                // pick the device from the activity's list.
                RowClickListener clickListener = new RowClickListener(this, position, deviceHolder, 0);
                deviceHolder.container.setOnClickListener(clickListener);
                break;
            default:
                MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
                try {
                    // Picasso throws on an empty path, so an empty cover becomes the literal
                    // "null" and the request still goes ahead. A null cover throws here instead,
                    // and that exception is only printed.
                    String imageUrl = ((EpisodeItem) list.get(position)).cover.isEmpty() ?
                            "null" : ((EpisodeItem) list.get(position)).cover;
                    RequestCreator imageLoader = Picasso.get().load(imageUrl);
                    // With resize plus centerCrop, the loaded bitmap is exactly 450x300 whatever
                    // the source proportions.
                    imageLoader.resize(450, 300);
                    imageLoader.centerCrop();
                    imageLoader.placeholder(2131099681);
                    imageLoader.into(movieViewHolder.poster, new ActivitySession(this, movieViewHolder, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TextView views = movieViewHolder.views;
                RatingBar ratingBar = movieViewHolder.rating;
                String title = ((EpisodeItem) list.get(position)).title;
                movieViewHolder.title.setText(title);
                try {
                    // Example: rating "7.3" gives 1 + 4 * 6.3 / 9 = 3.8 stars, "10" gives 5, and
                    // "0" gives about 0.56. An empty rating leaves 0, and a non-numeric or null
                    // rating throws, so the catch sets 0.
                    String rate = ((EpisodeItem) list.get(position)).rating.isEmpty() ?
                            "" : ((EpisodeItem) list.get(position)).rating;
                    double stars = 0.0;
                    if (rate != null && !rate.isEmpty()) {
                        // maps a 1-10 score onto the 1-5 star scale
                        stars = 1 + 4 * (Double.parseDouble(rate) - 1) / 9;
                    }
                    ratingBar.setRating((float) stars);
                } catch (Exception e) {
                    ratingBar.setRating(0);
                }
                try {
                    // Any exception while reading or formatting the count shows "0" instead.
                    String viewCount = ((EpisodeItem) list.get(position)).views;
                    String formatViews = Utils.formatViews(viewCount);
                    views.setText(formatViews);
                } catch (Exception e) {
                    views.setText("0");
                }
                String description = ((EpisodeItem) list.get(position)).description;
                movieViewHolder.subtitle.setText(description);
                ActionClickListener icl = new ActionClickListener(this, 8, movieViewHolder);
                movieViewHolder.container.setOnClickListener(icl);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Branches on the adapter's fixed mode; the framework's viewType argument is ignored.
        switch (this.viewType) {
            case 0:
                View view = ViewInflater.inflate(recyclerView, 2131558612, recyclerView, false);
                return new DeviceViewHolder(view);
            default:
                view = ViewInflater.inflate(recyclerView, 2131558606, recyclerView, false);
                return new MovieViewHolder(view);
        }
    }

    /**
     * Episode mode: host holds the folder name string and activity holds the listener, so neither
     * is cast to Context on this path.
     */
    public MediaListAdapter(ArrayList items, String hostFolderName, EpisodeSelectListener listener) {
        viewType = 1;
        this.items = items;
        this.activity = listener;
        host = hostFolderName;
    }
}
