// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter under an invented name (recyclerview 1.3.2).
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Adapter whose subclasses create their holders from a RecyclerView parent. */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    /** notifyDataSetChanged() */
    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
