package app.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norronex.dana.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a channel group with its image, name and a selection indicator (layout
 * item_series_season).
 */
public final class SourceHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView title;
    public final View container;
    public final View indicator;

    public SourceHolder(View view) {
        super(view);
        image = view.findViewById(R.id.source_image);
        title = view.findViewById(R.id.source_title);
        container = view.findViewById(R.id.source_container);
        indicator = view.findViewById(R.id.source_indicator);
    }
}
