/*
 * Caches a summary row's container, title, subtitle and info views, each looked up by id in the
 * constructor, so binds reuse them. The fields are final, and a missing id leaves that field null.
 */
package app.list;

import com.norronex.dana.R;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout container;
    public final TextView title;
    public final TextView subtitle;
    public final TextView info;

    public SummaryViewHolder(View view) {
        super(view);
        this.container = (RelativeLayout) view.findViewById(R.id.summaryContainer);
        this.title = (TextView) view.findViewById(R.id.summaryTitle);
        this.subtitle = (TextView) view.findViewById(R.id.summarySubtitle);
        this.info = (TextView) view.findViewById(R.id.info);
    }
}
