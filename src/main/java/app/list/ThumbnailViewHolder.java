/*
 * Holds a poster row's container, poster image and title label, found by id at construction.
 * EpgAdapter mode 0 fills the title and poster and puts its click listener on the container.
 */
package app.list;

import com.norronex.dana.R;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final ImageView poster;
    public final TextView title;

    public ThumbnailViewHolder(View view) {
        super(view);
        this.container = (LinearLayout) view.findViewById(R.id.thumbContainer);
        this.poster = (ImageView) view.findViewById(R.id.thumbIcon);
        this.title = (TextView) view.findViewById(R.id.label);
    }
}
