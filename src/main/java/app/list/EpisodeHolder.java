package app.list;

import com.norronex.dana.R;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

/**
 * Row of the season names on the series details screen (DetailsAdapter mode 1).
 */
public final class EpisodeHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView title;

    public EpisodeHolder(View view) {
        super(view);
        this.container = view.findViewById(R.id.episodeContainer);
        this.title = (TextView) view.findViewById(R.id.episodeTitle);
    }
}
