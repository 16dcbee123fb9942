package epg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Guide row holding a horizontal list of programmes; the adapter sets the inner list.
 */
public final class ListingsRowViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public ListingsRowViewHolder(View view) {
        super(view);
    }
}
