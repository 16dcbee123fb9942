package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norronex.dana.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a choice list (layout item_option): icon, name and a mark on the selected entry.
 */
public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final View selectedIndicator;
    public final ImageView icon;
    public final View container;

    public OptionViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.option_title);
        selectedIndicator = view.findViewById(R.id.option_selected);
        icon = view.findViewById(R.id.option_icon);
        container = view.findViewById(R.id.option_container);
    }
}
