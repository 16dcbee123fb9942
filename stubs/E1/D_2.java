// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter under its minified name (recyclerview 1.3.2).
package E1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Adapter whose minified members bridge to the real ones. */
public abstract class D_2 extends RecyclerView.Adapter<c0_2> {
    /** getItemCount() */
    public abstract int a();

    /** getItemId(int) */
    public long b(int position) {
        return RecyclerView.NO_ID;
    }

    /** onBindViewHolder(VH, int) */
    public abstract void f(c0_2 holder, int position);

    /** onCreateViewHolder(ViewGroup, int); the parent is always the RecyclerView. */
    public abstract c0_2 g(RecyclerView parent, int viewType);

    /** notifyDataSetChanged() */
    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }

    @Override
    public final void onBindViewHolder(c0_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final c0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }
}
