// Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder under its minified name (recyclerview 1.3.2).
package E1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class c0_2 extends RecyclerView.ViewHolder {
    public c0_2(View itemView) {
        super(itemView);
    }

    /** getAdapterPosition() */
    public final int c() {
        return getAdapterPosition();
    }
}
