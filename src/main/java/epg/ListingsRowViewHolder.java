package epg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseViewHolder;

/**
 * Guide row holding a horizontal list of programmes; the adapter sets the inner list.
 */
public final class ListingsRowViewHolder extends BaseViewHolder {
    public RecyclerView recyclerView;

    public ListingsRowViewHolder(View view) {
        super(view);
    }
}
