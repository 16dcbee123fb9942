package app.list;

import com.norronex.dana.R;
import app.listeners.ActionClickListener;
import epg.ChildListAdapter;
import epg.ListingSection;
import epg.ListingsRowViewHolder;
import epg.LoadingViewHolder;
import epg.LogoRowViewHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.model.CategoryItem;
import app.model.MovieItem;
import app.models.PlayerItem;
import models.NotificationItem;
import androidx.recyclerview.widget.DefaultItemAnimator;
import views.ViewInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.dana.activity.EPGActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter serves several row kinds. The mode is fixed at construction and picks the holder,
 * layout and item class: 0 movie thumbnails, 1 categories, 2 programs, 3 player options. Every
 * other value goes to the default branches, which treat items as ListingSection rows.
 */
public final class EpgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    public final List items;
    public final Object callback;

    /**
     * This constructor always uses mode 4, the listing-section mode.
     */
    public EpgAdapter(EPGActivity activity, ArrayList items) {
        this.mode = 4;
        this.callback = activity;
        this.items = items;
    }

    /**
     * Any mode outside 0 to 3 behaves like mode 4. The items must then be ListingSection objects,
     * or the casts throw.
     */
    public EpgAdapter(ArrayList items, Object callback, int mode) {
        this.mode = mode;
        this.items = items;
        this.callback = callback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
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
        switch (this.mode) {
            case 0:
                return position;
            case 4:
                return position;
            default:
                return -1L;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                return 0;
            default:
                String type = ((ListingSection) this.items.get(position)).type;
                switch (type) {
                    case "logo":
                        return 1;
                    case "listings":
                        return 2;
                    default:
                        return 0;
                }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
                thumbnailViewHolder.title.setText(((MovieItem) this.items.get(position)).title);
                // The poster path is appended to the w300 image base URL exactly as stored.
                RequestCreator imageRequest = Picasso.get().load("https://image.tmdb.org/t/p/w300" + ((MovieItem) this.items.get(position)).posterPath);
                imageRequest.placeholder(R.drawable.splash);
                imageRequest.into(thumbnailViewHolder.poster, null);
                thumbnailViewHolder.container.setOnClickListener(new ActionClickListener(this, 4, thumbnailViewHolder));
                return;
            case 1:
                final TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.title.setText(((CategoryItem) this.items.get(position)).name);
                RelativeLayout relativeLayout = titleViewHolder.container;
                relativeLayout.setOnClickListener(new CategoryClickListener(this, titleViewHolder, 0));
                relativeLayout.setOnClickListener(new CategoryClickListener(this, titleViewHolder, 1));
                return;
            case 2:
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
                channelViewHolder.title.setText(((NotificationItem) this.items.get(position)).title);
                channelViewHolder.subtitle.setText(((NotificationItem) this.items.get(position)).subtitle);
                channelViewHolder.description.setText(((NotificationItem) this.items.get(position)).description);
                channelViewHolder.container.setOnClickListener(new RowClickListener(this, position, channelViewHolder, 1));
                return;
            case 3:
                OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
                optionViewHolder.title.setText(((PlayerItem) this.items.get(position)).name);
                // Visibility 0 shows the indicator and 8 hides it. A null selected flag counts as
                // not selected.
                optionViewHolder.selectedIndicator.setVisibility(Boolean.TRUE.equals(((PlayerItem) this.items.get(position)).selected) ? 0 : 8);
                try {
                    optionViewHolder.icon.setImageResource(((PlayerItem) this.items.get(position)).iconRes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                optionViewHolder.container.setOnClickListener(new ActionClickListener(this, 13, optionViewHolder));
                return;
            default:
                if (holder instanceof LogoRowViewHolder) {
                    // The section is read at the holder's current adapter position, not the bind
                    // argument. A new child adapter is built on every bind.
                    ChildListAdapter logosAdapter = new ChildListAdapter(1, ((ListingSection) this.items.get(holder.getAdapterPosition())).logos);
                    ((LogoRowViewHolder) holder).recyclerView.setAdapter(logosAdapter);
                    return;
                } else {
                    if (holder instanceof ListingsRowViewHolder) {
                        ChildListAdapter listingsAdapter = new ChildListAdapter(0, ((ListingSection) this.items.get(holder.getAdapterPosition())).listings);
                        ((ListingsRowViewHolder) holder).recyclerView.setAdapter(listingsAdapter);
                        return;
                    }
                    return;
                }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        switch (this.mode) {
            case 0:
                return new ThumbnailViewHolder(ViewInflater.inflate(recyclerView, R.layout.item_thumbs, recyclerView, false));
            case 1:
                return new TitleViewHolder(ViewInflater.inflate(recyclerView, R.layout.list_labels, recyclerView, false));
            case 2:
                View programView = ViewInflater.inflate(recyclerView, R.layout.item_program, recyclerView, false);
                ChannelViewHolder channelViewHolder = new ChannelViewHolder(programView);
                channelViewHolder.title = (TextView) programView.findViewById(R.id.programTitle);
                channelViewHolder.subtitle = (TextView) programView.findViewById(R.id.programSubtitle);
                channelViewHolder.description = (TextView) programView.findViewById(R.id.description);
                channelViewHolder.container = (RelativeLayout) programView.findViewById(R.id.programLayout);
                return channelViewHolder;
            case 3:
                return new OptionViewHolder(ViewInflater.inflate(recyclerView, R.layout.item_option, recyclerView, false));
            default:
                // View types 1 and 2 inflate the same layout. They differ only in the holder class
                // and in which section list is bound later.
                if (viewType == 1) {
                    View logoView = ViewInflater.inflate(recyclerView, R.layout.item_logo_list, recyclerView, false);
                    LogoRowViewHolder logoRowViewHolder = new LogoRowViewHolder(logoView);
                    RecyclerView logoList = (RecyclerView) logoView.findViewById(R.id.rvSubList);
                    logoRowViewHolder.recyclerView = logoList;
                    // Orientation 0 is passed to the layout manager of the inner list.
                    logoList.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                    logoList.setItemAnimator(new DefaultItemAnimator());
                    return logoRowViewHolder;
                }
                if (viewType == 2) {
                    View listingsView = ViewInflater.inflate(recyclerView, R.layout.item_logo_list, recyclerView, false);
                    ListingsRowViewHolder listingsRowViewHolder = new ListingsRowViewHolder(listingsView);
                    RecyclerView listingsList = (RecyclerView) listingsView.findViewById(R.id.rvSubList);
                    listingsRowViewHolder.recyclerView = listingsList;
                    listingsList.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                    listingsList.setItemAnimator(new DefaultItemAnimator());
                    return listingsRowViewHolder;
                }
                // Any other view type gets a loading row with no data bound.
                View loadingView = ViewInflater.inflate(recyclerView, R.layout.item_loading, recyclerView, false);
                LoadingViewHolder loadingViewHolder = new LoadingViewHolder(loadingView);
                ProgressBar progressBar = (ProgressBar) loadingView.findViewById(R.id.progressBar);
                return loadingViewHolder;
        }
    }
}
