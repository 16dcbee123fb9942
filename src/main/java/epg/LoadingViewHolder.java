package epg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Guide row that only shows a spinner.
 */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View view) {
        super(view);
    }
}
