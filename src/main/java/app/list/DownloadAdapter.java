/*
 * Shows downloaded items as poster cells of one fixed size. The constructor works out the cell
 * width and height once from the activity. Each bind writes the item's title, sizes the icon and
 * container to that cell, loads the poster from local storage through Picasso, and attaches
 * long-press and click listeners that carry the holder. Binding reads the item list by position,
 * so the list passed in must stay in step with what the adapter has been told.
 */
package app.list;

import app.session.ApiClient;
import app.listeners.ActionClickListener;
import app.listeners.ActionHandler;
import app.model.DownloadItem;
import views.ViewInflater;
import app.util.Utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.norronex.dana.activity.DownloadActivity;

import java.util.ArrayList;
import java.util.List;

public final class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List items;
    public final ActionHandler callback;
    public final ApiClient cache;
    public final int itemWidth;
    public final int itemHeight;
    public final Boolean isLarge;

    public DownloadAdapter(DownloadActivity activity, ArrayList items, ActionHandler listener) {
        this.context = activity;
        this.items = items;
        this.callback = listener;
        this.cache = new ApiClient(activity);
        this.itemWidth = Utils.getItemWidth(activity, 6);
        // Cells are 15% taller than wide and the product is truncated, so a width of 200 gives a
        // height of 230, and 201 gives 231.
        this.itemHeight = (int) ((double) this.itemWidth * 1.15D);
        this.isLarge = Utils.isLargeScreen(activity);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so an item's id shifts whenever an item before it is removed.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder downloadHolder = (DownloadViewHolder) holder;
        Boolean isLarge = this.isLarge;
        String title = ((DownloadItem) this.items.get(position)).title;
        // The item's title goes into the subtitle view and the title view is hidden, so only one
        // line of text shows.
        downloadHolder.subtitle.setText(title);
        downloadHolder.title.setVisibility(View.GONE);
        ImageView icon = downloadHolder.icon;
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        icon.setLayoutParams(new RelativeLayout.LayoutParams(this.itemWidth, this.itemHeight));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.itemWidth, this.itemHeight);
        View container = downloadHolder.container;
        container.setLayoutParams(layoutParams);
        int placeholder = 2131099681;
        try {
            String imageUrl = ((DownloadItem) this.items.get(position)).streamIcon.isEmpty()
                    ? "null" : ((DownloadItem) this.items.get(position)).streamIcon;
            // The poster is a file kept beside the download (TaskRunner mode 4): the loader takes
            // it by its file URI, a bare path being no request type it knows.
            RequestCreator request = Picasso.get().load("file://" + imageUrl);
            int width = 250;
            int height = 350;
            // Boolean.TRUE.equals treats a null isLarge as false. Only large screens decode at the
            // full cell size; other screens use a fixed 250x350 decode that the layout params then
            // scale.
            if (Boolean.TRUE.equals(isLarge)) {
                width = this.itemWidth;
                height = this.itemHeight;
            }
            request.resize(width, height);
            request.centerCrop();
            request.placeholder(placeholder);
            request.into(icon, null);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // A recycled holder gets fresh listeners on every bind, which replace those set for its
        // previous item; kind 0 selects the download branch of ItemLongClickListener.
        container.setOnLongClickListener(new ItemLongClickListener(this, downloadHolder, 0));
        container.setOnClickListener(new ActionClickListener(this, 7, downloadHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = ViewInflater.inflate(recyclerView, 2131558520, recyclerView, false);
        return new DownloadViewHolder(view);
    }
}
