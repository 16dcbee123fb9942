/*
 * Caches a category label row's title and container, found by id at construction. EpgAdapter mode
 * 1 sets the title and attaches its click listener to the container.
 */
package app.list;

import com.norronex.dana.R;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final RelativeLayout container;

    public TitleViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.labelTitle);
        this.container = (RelativeLayout) view.findViewById(R.id.labelContainer);
    }
}
