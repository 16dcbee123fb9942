/*
 * Holds the container, icon and title of one panel row, looked up once in the constructor so
 * binding needs no further findViewById calls.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the player's channel panel, using the same ids as LinearItemViewHolder.
 */
public final class ChannelPanelHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView title;

    public ChannelPanelHolder(View itemView) {
        super(itemView);
        // The casts throw ClassCastException if a row layout puts a different view type at one of
        // these ids.
        container = (LinearLayout) itemView.findViewById(2131362254);
        icon = (ImageView) itemView.findViewById(2131362192);
        title = (TextView) itemView.findViewById(2131362679);
    }
}
