/*
 * Caches the four views of a download cell, found once by resource id, so DownloadAdapter can bind
 * each item without searching the view tree again.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class DownloadViewHolder
        extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public DownloadViewHolder(View itemView) {
        super(itemView);
        View container = itemView.findViewById(2131362079);
        this.container = container;
        ImageView icon = (ImageView) itemView.findViewById(2131362192);
        this.icon = icon;
        // DownloadAdapter hides this view and writes the item's title into subtitle instead.
        TextView title = (TextView) itemView.findViewById(2131362678);
        this.title = title;
        TextView textView = (TextView) itemView.findViewById(2131362679);
        this.subtitle = textView;
    }
}
