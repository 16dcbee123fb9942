/*
 * Shows CardItem entries as fixed-size cards. The constructor computes one card size, and every
 * bind applies it to the card's container, so all cards match. onCreateViewHolder inflates the
 * card layout and fills the holder's fields. onBindViewHolder sets the text, icon and click
 * listener from the item at that position.
 */
package app.list;

import com.norronex.dana.R;
import models.CardItem;
import app.compat.PlaylistController;
import app.util.Utils;
import views.ViewInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final PlaylistController playlistController;
    public final int itemWidth;
    public final int itemHeight;

    public CardAdapter(Context context, ArrayList items, PlaylistController playlistController) {
        this.items = items;
        this.playlistController = playlistController;
        int width = Utils.getItemWidth(context, 4);
        this.itemWidth = width;
        // Height is 60% of the width, cut down by the int cast: a width of 333 gives 199.8, which
        // is stored as 199.
        this.itemHeight = (int) (width * 0.6d);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        CardItem cardItem = (CardItem) this.items.get(position);
        // Name and detail are joined with one space, and a null field prints as the text null, as
        // Java string concatenation does.
        cardViewHolder.title.setText(cardItem.name + " " + cardItem.detail);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.itemWidth, this.itemHeight);
        RelativeLayout relativeLayout = cardViewHolder.container;
        // New layout params on every bind force each recycled card back to the adapter's fixed
        // size.
        relativeLayout.setLayoutParams(layoutParams);
        // A failure while setting the icon is printed and skipped, so the card still gets its
        // click listener.
        try {
            cardViewHolder.icon.setImageResource(cardItem.imageRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        relativeLayout.setOnClickListener(new RowClickListener(this, cardItem, position, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View itemView = ViewInflater.inflate(recyclerView, R.layout.item_card, recyclerView, false);
        CardViewHolder cardViewHolder = new CardViewHolder(itemView);
        cardViewHolder.container = (RelativeLayout) itemView.findViewById(R.id.relLayout);
        cardViewHolder.title = (TextView) itemView.findViewById(R.id.title);
        cardViewHolder.icon = (ImageView) itemView.findViewById(R.id.icon);
        return cardViewHolder;
    }
}
