/*
 * Drives five kinds of list from one class, chosen by the constructor through the final mode
 * field. Mode 0 binds DnsItem names, 1 SeasonItem names, 2 GroupItem source tiles, 3 EpisodeItem
 * rows with images, and 4 GroupItem season rows. onCreateViewHolder and onBindViewHolder switch on
 * the same mode, so the holder cast in bind matches the holder that was created. All modes share
 * one highlight rule: the row whose position equals selectedIndex is coloured or marked and, on a
 * TV box, asked for focus. setSelectedIndex moves that mark and rebinds every row.
 */
package app.list;

import com.norronex.dana.R;
import app.listeners.ActionClickListener;
import app.listeners.EpisodeSelectListener;
import app.compat.PlaylistController;
import androidx.core.content.ContextCompat;
import app.player.SourceHolder;
import details.EpisodeViewHolder;
import details.SeasonViewHolder;
import app.models.DnsItem;
import app.models.EpisodeItem;
import app.models.SeasonItem;
import app.model.GroupItem;
import app.util.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import views.ViewInflater;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norronex.dana.activity.DetailsSeriesActivity;
import com.norronex.dana.activity.EPGActivity;

import java.util.ArrayList;
import java.util.List;

public final class DetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed per constructor at 0 to 4, and selects the layout, item type and click listener in
     * every switch below.
     */
    public final int mode;
    public final List items;
    /**
     * In modes 1 to 4 this is an activity and is cast to Context for colour lookups. In mode 0 it
     * holds the PlaylistController and is not cast.
     */
    public final Object host;
    /**
     * Mode 0 stores the TV-box flag here as a Boolean, which bind reads back. Other modes store a
     * controller or an episode listener.
     */
    public final Object listener;
    /**
     * Stays FALSE in mode 0, whose constructor does not set it. The other constructors fill it
     * from Utils.isTvBox.
     */
    public Boolean isTv = Boolean.FALSE;
    /**
     * Position of the highlighted row, where any value of -1 or less highlights no row. It starts
     * at 0, so the first row is highlighted until changed.
     */
    public int selectedIndex = 0;

    /**
     * Overloads are picked by the argument's declared type. An EPGActivity picks mode 2 and
     * another Activity picks mode 3, so this mode 0 constructor is reached only when the first
     * argument is typed as a plain Context.
     */
    public DetailsAdapter(Context context, ArrayList items, PlaylistController playlistController) {
        this.items = items;
        this.mode = 0;
        this.host = playlistController;
        this.listener = Utils.isTvBox(context);
    }

    public DetailsAdapter(EPGActivity activity, ArrayList items, PlaylistController playlistController) {
        this.items = items;
        this.mode = 2;
        this.host = activity;
        this.listener = playlistController;
        this.isTv = Utils.isTvBox(activity);
    }

    public DetailsAdapter(Activity activity, ArrayList items, PlaylistController playlistController) {
        this.mode = 3;
        this.items = items;
        this.host = activity;
        this.listener = playlistController;
        this.isTv = Utils.isTvBox(activity);
    }

    /**
     * Adding an int argument selects this overload and mode 4, the season-row branch of each
     * switch.
     */
    public DetailsAdapter(Activity activity, ArrayList items, PlaylistController playlistController, int variant) {
        this.mode = 4;
        this.items = items;
        this.host = activity;
        this.listener = playlistController;
        this.isTv = Utils.isTvBox(activity);
    }

    public DetailsAdapter(DetailsSeriesActivity detailsSeriesActivity, ArrayList items, EpisodeSelectListener episodeSelectListener) {
        this.items = items;
        this.mode = 1;
        this.host = detailsSeriesActivity;
        this.listener = episodeSelectListener;
        this.isTv = Utils.isTvBox(detailsSeriesActivity);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Every mode counts the whole list, so an empty list shows no rows.
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        // Modes 0 and 1 use the position as the id. The rest return -1, which is
        // RecyclerView.NO_ID.
        switch (this.mode) {
            case 0:
                return position;
            case 1:
                return position;
            default:
                return -1L;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (this.mode) {
            case 0:
                IconViewHolder iconViewHolder = (IconViewHolder) holder;
                iconViewHolder.title.setText(((DnsItem) this.items.get(position)).name);
                // Highlight check: with selectedIndex 2 only position 2 takes the else branch, and
                // with -1 no row does.
                if (this.selectedIndex <= -1 || position != this.selectedIndex) {
                    iconViewHolder.selectedIcon.setVisibility(View.GONE);
                } else {
                    // Focus is requested only when isTv is TRUE and the flag kept in listener is
                    // also TRUE.
                    if (Boolean.TRUE.equals(this.isTv) && ((Boolean) this.listener).booleanValue()) {
                        iconViewHolder.container.requestFocus();
                    }
                    iconViewHolder.selectedIcon.setVisibility(View.VISIBLE);
                }
                // The listener is given the holder, not a captured position.
                iconViewHolder.container.setOnClickListener(new ActionClickListener(this, 6, iconViewHolder));
                return;
            case 1:
                final EpisodeHolder episodeHolder = (EpisodeHolder) holder;
                episodeHolder.title.setText(((SeasonItem) this.items.get(position)).name);
                episodeHolder.container.setOnClickListener(new ActionClickListener(this, 12, episodeHolder));
                int color;
                if (this.selectedIndex <= -1 || position != this.selectedIndex) {
                    // host is cast to Context here, so mode 1 needs an activity host, which its
                    // constructor supplies.
                    color = ContextCompat.getColor((Context) this.host, R.color.light);
                } else {
                    if (Boolean.TRUE.equals(this.isTv)) {
                        episodeHolder.container.requestFocus();
                    }
                    color = ContextCompat.getColor((Context) this.host, R.color.colorPrimaryDark);
                }
                episodeHolder.title.setTextColor(color);
                return;
            case 2:
                final SourceHolder sourceHolder = (SourceHolder) holder;
                try {
                    // An empty URL is swapped for the non-empty text "null" because Picasso
                    // rejects an empty path. A null imageUrl throws here and is caught below, so
                    // the title and click listener are still bound.
                    RequestCreator imageRequest = Picasso.get().load(((GroupItem) this.items.get(position)).imageUrl.isEmpty() ? "null" : ((GroupItem) this.items.get(position)).imageUrl);
                    // The image is decoded at 300 by 300 and centre-cropped to fill the tile. The
                    // divider colour shows until the image arrives.
                    imageRequest.resize(300, 300);
                    imageRequest.centerCrop();
                    imageRequest.placeholder(R.color.divider);
                    imageRequest.into(sourceHolder.image, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TextView sourceTitle = sourceHolder.title;
                sourceTitle.setText(((GroupItem) this.items.get(position)).name);
                sourceHolder.container.setOnClickListener(new ActionClickListener(this, 15, sourceHolder));
                // With no match the title is light and the indicator hidden. The matching row gets
                // the dark primary colour and a visible indicator.
                if (this.selectedIndex <= -1 || position != this.selectedIndex) {
                    sourceTitle.setTextColor(ContextCompat.getColor((Context) this.host, R.color.light));
                    sourceHolder.indicator.setVisibility(View.GONE);
                } else {
                    if (Boolean.TRUE.equals(this.isTv)) {
                        sourceHolder.container.requestFocus();
                    }
                    sourceTitle.setTextColor(ContextCompat.getColor((Context) this.host, R.color.colorPrimaryDark));
                    sourceHolder.indicator.setVisibility(View.VISIBLE);
                }
                return;
            case 3:
                final EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
                try {
                    // Same empty-cover guard as mode 2. noFade shows the loaded image at once,
                    // without the fade-in.
                    RequestCreator imageRequest = Picasso.get().load(((EpisodeItem) this.items.get(position)).cover.isEmpty() ? "null" : ((EpisodeItem) this.items.get(position)).cover);
                    imageRequest.resize(300, 300);
                    imageRequest.centerCrop();
                    imageRequest.noFade();
                    imageRequest.placeholder(R.color.divider);
                    imageRequest.into(episodeViewHolder.image, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Row numbers are 1-based, so position 0 shows 1.
                episodeViewHolder.number.setText(String.valueOf(position + 1));
                TextView episodeTitle = episodeViewHolder.title;
                episodeTitle.setText(((EpisodeItem) this.items.get(position)).title);
                // This listener gets the row's position along with the holder.
                episodeViewHolder.container.setOnClickListener(new RowClickListener(this, position, episodeViewHolder, 5));
                if (this.selectedIndex <= -1 || position != this.selectedIndex) {
                    episodeTitle.setTextColor(ContextCompat.getColor((Context) this.host, R.color.light));
                    episodeViewHolder.number.setTextColor(ContextCompat.getColor((Context) this.host, R.color.light));
                } else {
                    if (Boolean.TRUE.equals(this.isTv)) {
                        // In this mode the title view, not the container, is asked for focus.
                        episodeTitle.requestFocus();
                    }
                    episodeTitle.setTextColor(ContextCompat.getColor((Context) this.host, R.color.colorPrimaryDark));
                    episodeViewHolder.number.setTextColor(ContextCompat.getColor((Context) this.host, R.color.colorPrimaryDark));
                }
                return;
            default:
                final SeasonViewHolder seasonViewHolder = (SeasonViewHolder) holder;
                try {
                    RequestCreator imageRequest = Picasso.get().load(((GroupItem) this.items.get(position)).imageUrl.isEmpty() ? "null" : ((GroupItem) this.items.get(position)).imageUrl);
                    imageRequest.resize(300, 300);
                    imageRequest.centerCrop();
                    imageRequest.noFade();
                    imageRequest.placeholder(R.color.divider);
                    imageRequest.into(seasonViewHolder.image, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Season numbers are 1-based in the same way as episode numbers.
                seasonViewHolder.number.setText(String.valueOf(position + 1));
                TextView seasonTitle = seasonViewHolder.title;
                seasonTitle.setText(((GroupItem) this.items.get(position)).name);
                seasonViewHolder.container.setOnClickListener(new RowClickListener(this, position, seasonViewHolder, 6));
                if (this.selectedIndex <= -1 || position != this.selectedIndex) {
                    seasonTitle.setTextColor(ContextCompat.getColor((Context) this.host, R.color.light));
                    seasonViewHolder.number.setTextColor(ContextCompat.getColor((Context) this.host, R.color.light));
                } else {
                    if (Boolean.TRUE.equals(this.isTv)) {
                        seasonViewHolder.container.requestFocus();
                    }
                    seasonTitle.setTextColor(ContextCompat.getColor((Context) this.host, R.color.colorPrimaryDark));
                    seasonViewHolder.number.setTextColor(ContextCompat.getColor((Context) this.host, R.color.colorPrimaryDark));
                }
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Each mode inflates its own layout. Modes 3 and 4 look up their child views here, after
        // building the holder.
        switch (this.mode) {
            case 0:
                return new IconViewHolder(ViewInflater.inflate(recyclerView, R.layout.item_icon, recyclerView, false));
            case 1:
                return new EpisodeHolder(ViewInflater.inflate(recyclerView, R.layout.item_series_episode, recyclerView, false));
            case 2:
                return new SourceHolder(ViewInflater.inflate(recyclerView, R.layout.item_series_season, recyclerView, false));
            case 3:
                View episodeView = ViewInflater.inflate(recyclerView, R.layout.item_icon_option, recyclerView, false);
                EpisodeViewHolder episodeViewHolder = new EpisodeViewHolder(episodeView);
                episodeViewHolder.image = (ImageView) episodeView.findViewById(R.id.logo);
                episodeViewHolder.container = (LinearLayout) episodeView.findViewById(R.id.episodeContainer);
                episodeViewHolder.number = (TextView) episodeView.findViewById(R.id.channel);
                episodeViewHolder.title = (TextView) episodeView.findViewById(R.id.episodeTitle);
                return episodeViewHolder;
            default:
                View seasonView = ViewInflater.inflate(recyclerView, R.layout.item_season, recyclerView, false);
                SeasonViewHolder seasonViewHolder = new SeasonViewHolder(seasonView);
                seasonViewHolder.number = (TextView) seasonView.findViewById(R.id.seasonIndex);
                seasonViewHolder.image = (ImageView) seasonView.findViewById(R.id.seasonIcon);
                seasonViewHolder.title = (TextView) seasonView.findViewById(R.id.seasonTitle);
                seasonViewHolder.container = (LinearLayout) seasonView.findViewById(R.id.seasonContainer);
                return seasonViewHolder;
        }
    }

    /**
     * Every mode stores the index and calls notifyDataSetChanged, so the old highlighted row is
     * redrawn plain and the new one highlighted. A value of -1 clears the highlight.
     */
    public final void setSelectedIndex(int index) {
        switch (this.mode) {
            case 2:
                this.selectedIndex = index;
                notifyDataSetChanged();
                break;
            case 3:
                this.selectedIndex = index;
                notifyDataSetChanged();
                break;
            default:
                this.selectedIndex = index;
                notifyDataSetChanged();
                break;
        }
    }
}
