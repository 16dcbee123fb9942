package epg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Guide row holding a horizontal list of channel logos; the adapter sets the inner list.
 */
public final class LogoRowViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public LogoRowViewHolder(View view) {
        super(view);
    }
}
