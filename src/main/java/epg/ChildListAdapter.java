/*
 * Binds one horizontal strip of the guide. The element type of items depends on mode: EpgEntry
 * objects in mode 0, and values whose String.valueOf is an image URL in mode 1. Any mode other
 * than 1 is treated as programmes. onCreateViewHolder picks the layout by mode, and one Holder
 * type serves both layouts.
 */
package epg;

import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norronex.dana.R;

import java.util.ArrayList;

import app.util.Utils;
import com.squareup.picasso.Picasso;
import models.EpgEntry;
import views.ViewInflater;

/**
 * Inner list of one guide row: mode 0 shows programmes (title stored in Base64, start and end
 * times), mode 1 shows logos from image URLs.
 */
public final class ChildListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    public final ArrayList items;

    public ChildListAdapter(int mode, ArrayList items) {
        this.mode = mode;
        // A null list becomes an empty one, so the strip shows zero items instead of failing on
        // size().
        this.items = items == null ? new ArrayList() : items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holder looks up all three ids in either layout, so the views that layout lacks are null.
        // Each branch uses only its own views.
        Holder row = (Holder) holder;
        if (mode == 1) {
            // Picasso loads the image and sets it on the logo asynchronously. The null callback
            // means nothing is told of success or failure.
            Picasso.get().load(String.valueOf(items.get(position))).into(row.logo, null);
            return;
        }
        EpgEntry item = (EpgEntry) items.get(position);
        // The decoded bytes are turned into text with the platform's default charset.
        row.title.setText(new String(Base64.decode(item.title, Base64.DEFAULT)));
        // An entry with an empty start time shows no time at all. Otherwise both ends go through
        // Utils.formatTime and are joined as "start - end".
        row.time.setText(item.startTime.isEmpty() ? ""
                : Utils.formatTime(item.startTime) + " - " + Utils.formatTime(item.endTime));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ViewInflater.inflate(parent,
                mode == 1 ? R.layout.item_epg_logo : R.layout.item_epg_listing, parent, false));
    }

    /** One programme card or logo. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView time;
        public final ImageView logo;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.epg_title);
            time = view.findViewById(R.id.epg_time);
            logo = view.findViewById(R.id.epg_logo);
        }
    }
}
