/*
 * Caches the container, row, icon, title and subtitle views of one stream row, each found once by
 * resource id when the holder is built.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StreamViewHolder
        extends RecyclerView.ViewHolder {
    public final View row;
    public final ImageView icon;
    public final LinearLayout container;
    /**
     * Only this title lookup separates the holder from LinearItemViewHolder, whose other ids are
     * the same. The title id is shared with DownloadViewHolder's hidden title view.
     */
    public final TextView title;
    public final TextView subtitle;

    public StreamViewHolder(View itemView) {
        super(itemView);
        LinearLayout container = (LinearLayout) itemView.findViewById(2131362254);
        this.container = container;
        View row = itemView.findViewById(2131362079);
        this.row = row;
        ImageView icon = (ImageView) itemView.findViewById(2131362192);
        this.icon = icon;
        TextView title = (TextView) itemView.findViewById(2131362678);
        this.title = title;
        TextView textView = (TextView) itemView.findViewById(2131362679);
        this.subtitle = textView;
    }
}
