/*
 * Caches the views of one episode row, found once by resource id: poster, title, rating bar, view
 * count, description text and the clickable container. MediaListAdapter fills these in its
 * non-device branch.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class MovieViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout container;
    public final ImageView poster;
    /**
     * Receives the star value MediaListAdapter derives from a 1-10 score, or 0 when the score is
     * empty or unreadable.
     */
    public final RatingBar rating;
    public final TextView subtitle;
    public final TextView title;
    /**
     * Shows the formatted view count, or "0" when reading or formatting it fails.
     */
    public final TextView views;

    public MovieViewHolder(View itemView) {
        super(itemView);
        ImageView poster = (ImageView) itemView.findViewById(2131362175);
        this.poster = poster;
        TextView title = (TextView) itemView.findViewById(2131362669);
        this.title = title;
        RatingBar rating = (RatingBar) itemView.findViewById(2131362453);
        this.rating = rating;
        TextView views = (TextView) itemView.findViewById(2131362663);
        this.views = views;
        TextView subtitle = (TextView) itemView.findViewById(2131362689);
        this.subtitle = subtitle;
        RelativeLayout container = (RelativeLayout) itemView.findViewById(2131362475);
        this.container = container;
    }
}
