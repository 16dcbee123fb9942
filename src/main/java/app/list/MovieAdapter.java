package app.list;

import app.listeners.ActionClickListener;
import app.model.FavoriteItem;
import app.model.Channel;
import com.norronex.dana.R;
import views.ViewInflater;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Poster grid of the movie and series lists. The constructor picks the mode: with an
 * MovieSelectListener the rows are movies (FavoriteItem, a tap goes to ActionClickListener 10),
 * with a SeriesSelectListener they are series (Channel, ActionClickListener 14).
 */
public final class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    public final Activity activity;
    public final List items;
    public final Object listener;
    /** The whole list while a name filter shows part of it, else null. */
    public ArrayList allItems;

    public MovieAdapter(Activity activity, ArrayList items, MovieSelectListener listener) {
        this.mode = 0;
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public MovieAdapter(Activity activity, ArrayList items, SeriesSelectListener listener) {
        this.mode = 1;
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mode == 0) {
            StreamViewHolder row = (StreamViewHolder) holder;
            FavoriteItem movie = (FavoriteItem) items.get(position);
            row.container.setOnClickListener(new ActionClickListener(this, 10, row));
            load(movie.icon, row.icon);
            row.title.setText(movie.name);
            row.subtitle.setText(movie.rating);
        } else {
            SeriesHolder row = (SeriesHolder) holder;
            Channel series = (Channel) items.get(position);
            row.container.setOnClickListener(new ActionClickListener(this, 14, row));
            load(series.cover, row.icon);
            row.title.setText(series.name);
        }
    }

    /** Without an address Picasso shows just the placeholder colour. */
    private static void load(String url, ImageView view) {
        Picasso.get().load(url == null || url.isEmpty() ? null : url)
                .placeholder(R.color.placeholder_poster).into(view);
    }

    /**
     * Keeps only the rows whose name contains text (any case) in the shared list, so the positions
     * that a tap reports match the screen's list; empty text brings the whole list back.
     */
    public final void filter(String text) {
        if (allItems == null) {
            allItems = new ArrayList(items);
        }
        String query = text.trim().toLowerCase(Locale.ROOT);
        items.clear();
        for (Object entry : allItems) {
            String name = mode == 0 ? ((FavoriteItem) entry).name : ((Channel) entry).name;
            if (query.isEmpty() || name.toLowerCase(Locale.ROOT).contains(query)) {
                items.add(entry);
            }
        }
        if (query.isEmpty()) {
            allItems = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        if (mode == 0) {
            return new StreamViewHolder(ViewInflater.inflate(recyclerView, R.layout.item_poster, recyclerView, false));
        }
        return new SeriesHolder(ViewInflater.inflate(recyclerView, R.layout.item_poster, recyclerView, false));
    }
}
