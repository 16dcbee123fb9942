/*
 * Keeps a label row's title and its divider view, found once by id. FocusableListAdapter uses the
 * divider as the selection indicator.
 */
package app.list;

import com.norronex.dana.R;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final View indicator;

    public LabelViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.labelTitle);
        this.indicator = view.findViewById(R.id.divider);
    }
}
