package details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a list with a picture, a number and a name (DetailsAdapter mode 4); the adapter looks
 * its views up and fills these fields after construction.
 */
public final class SeasonViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView number;
    public TextView title;
    public LinearLayout container;

    public SeasonViewHolder(View view) {
        super(view);
    }
}
