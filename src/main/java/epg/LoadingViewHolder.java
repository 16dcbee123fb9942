package epg;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * Guide row that only shows a spinner.
 */
public final class LoadingViewHolder extends BaseViewHolder {
    public LoadingViewHolder(View view) {
        super(view);
    }
}
