/*
 * Holds a row's container, title, subtitle and icon views, found by id once in the constructor so
 * each later bind reuses them without another lookup. A missing id leaves that field null.
 */
package app.list;

import com.norronex.dana.R;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class InfoViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;

    public InfoViewHolder(View view) {
        super(view);
        this.container = (LinearLayout) view.findViewById(R.id.container);
        this.title = (TextView) view.findViewById(R.id.infoTitle);
        this.subtitle = (TextView) view.findViewById(R.id.subtitle);
        this.icon = (ImageView) view.findViewById(R.id.infoIcon);
    }
}
