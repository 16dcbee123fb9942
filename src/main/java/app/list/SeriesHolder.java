package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a series row (cover and name), using the same ids as StreamViewHolder.
 */
public final class SeriesHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView title;

    public SeriesHolder(View itemView) {
        super(itemView);
        container = (LinearLayout) itemView.findViewById(2131362254);
        icon = (ImageView) itemView.findViewById(2131362192);
        title = (TextView) itemView.findViewById(2131362678);
    }
}
