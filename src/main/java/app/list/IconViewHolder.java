/*
 * Looks up the selection icon, title and container views of an icon row once, when the holder is
 * built, so binds reuse them. DetailsAdapter mode 0 uses it.
 */
package app.list;

import com.norronex.dana.R;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final ImageView selectedIcon;
    public final TextView title;
    public final LinearLayout container;

    public IconViewHolder(View view) {
        super(view);
        this.selectedIcon = (ImageView) view.findViewById(R.id.selectedIcon);
        this.title = (TextView) view.findViewById(R.id.iconTitle);
        this.container = (LinearLayout) view.findViewById(R.id.iconContainer);
    }
}
