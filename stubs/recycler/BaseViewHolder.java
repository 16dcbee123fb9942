// Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder under an invented name (recyclerview 1.3.2); the same class as E1.c0_2.
package recycler;

import android.view.View;

import E1.c0_2;

public abstract class BaseViewHolder extends c0_2 {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
