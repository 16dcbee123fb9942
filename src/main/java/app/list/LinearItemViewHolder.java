/*
 * Keeps the container, row, icon and label views of one linear list row, each looked up by
 * resource id once at construction.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearItemViewHolder extends RecyclerView.ViewHolder {
    public final View row;
    public final ImageView icon;
    public final LinearLayout container;
    public final TextView label;

    public LinearItemViewHolder(View itemView) {
        super(itemView);
        LinearLayout container = (LinearLayout) itemView.findViewById(2131362254);
        this.container = container;
        // These are the same lookups StreamViewHolder makes, minus its title view; the row, icon
        // and label ids also match those in DownloadViewHolder.
        View row = itemView.findViewById(2131362079);
        this.row = row;
        ImageView icon = (ImageView) itemView.findViewById(2131362192);
        this.icon = icon;
        TextView textView = (TextView) itemView.findViewById(2131362679);
        this.label = textView;
    }
}
