/*
 * Shows GroupItem channels as rows with a name and a logo loaded through Picasso. Whether listener
 * is a PlaylistController decides the holder built in onCreateViewHolder as well as the holder
 * cast and the click kind in onBindViewHolder. The two checks must stay the same, or the cast
 * fails. Both modes inflate the same item_live_channel layout and differ only in the holder class
 * that reads it.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norronex.dana.R;

import java.util.List;

import app.compat.PlaylistController;
import app.list.ChannelPanelHolder;
import app.list.LinearItemViewHolder;
import app.listeners.ActionClickListener;
import app.model.GroupItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import views.ViewInflater;

/**
 * Channel list (logo and name). With a PlaylistController listener (the player's channel panel)
 * a tap goes through ActionClickListener 11 to listener.select; otherwise through
 * ActionClickListener 9 to the ChannelSelectListener. position, owner and values are the
 * fields of the slider dialog's role.
 */
public final class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Object activity;
    /**
     * Stored as passed, not copied; each element is read back by position as a GroupItem.
     */
    public final Object items;
    public final Object listener;
    public int position;
    public Object owner;
    public Object values;

    public BaseListAdapter(Activity activity, List items, Object listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return ((List) items).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each element is cast when it is bound, so a list holding anything other than GroupItem
        // fails here with a ClassCastException.
        GroupItem item = (GroupItem) ((List) items).get(position);
        View container;
        TextView label;
        ImageView icon;
        // The same instanceof test as in onCreateViewHolder, which guarantees that the holder
        // built there is the type cast here.
        if (listener instanceof PlaylistController) {
            ChannelPanelHolder row = (ChannelPanelHolder) holder;
            container = row.container;
            label = row.title;
            icon = row.icon;
            // The click listener gets the row itself rather than a position, so it can look up its
            // place when it is clicked.
            container.setOnClickListener(new ActionClickListener(this, 11, row));
        } else {
            LinearItemViewHolder row = (LinearItemViewHolder) holder;
            container = row.container;
            label = row.label;
            icon = row.icon;
            container.setOnClickListener(new ActionClickListener(this, 9, row));
        }
        label.setText(item.name);
        try {
            // A null or empty URL is turned into the text "null", so load always receives a
            // non-empty path, and the placeholder colour stays shown when that path cannot be
            // fetched.
            String logo = item.imageUrl == null || item.imageUrl.isEmpty() ? "null" : item.imageUrl;
            RequestCreator request = Picasso.get().load(logo);
            request.placeholder(R.color.placeholder_poster);
            // Without a callback, the success or failure of the load is not reported back here.
            request.into(icon, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = ViewInflater.inflate(recyclerView, R.layout.item_live_channel, recyclerView, false);
        // The holder class chosen here must match the cast in onBindViewHolder for the same
        // listener type.
        return listener instanceof PlaylistController ? new ChannelPanelHolder(view) : new LinearItemViewHolder(view);
    }
}
