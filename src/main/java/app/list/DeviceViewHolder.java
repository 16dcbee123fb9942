/*
 * Holds the clickable container and text label of a device row, each looked up once by resource id
 * when the holder is built, so binding can reuse them.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout container;
    public final TextView label;

    public DeviceViewHolder(View itemView) {
        super(itemView);
        RelativeLayout layout = (RelativeLayout) itemView.findViewById(2131362491);
        this.container = layout;
        TextView textView = (TextView) itemView.findViewById(2131362718);
        this.label = textView;
    }
}
