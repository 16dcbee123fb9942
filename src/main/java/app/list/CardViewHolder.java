/*
 * Plain holder for a card row. Its three view fields stay null until
 * CardAdapter.onCreateViewHolder fills them after construction.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView title;
    public ImageView icon;

    public CardViewHolder(View view) {
        super(view);
    }
}
