package app.list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Programme row (layout item_program); the adapter looks up and sets the views.
 */
public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;
    public TextView description;
    public RelativeLayout container;

    public ChannelViewHolder(View view) {
        super(view);
    }
}
