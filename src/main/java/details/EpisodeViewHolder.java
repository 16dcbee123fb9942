package details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of an episode list with a picture (DetailsAdapter mode 3); the adapter looks its views up
 * and fills these fields after construction.
 */
public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView number;
    public TextView title;
    public LinearLayout container;

    public EpisodeViewHolder(View view) {
        super(view);
    }
}
