/*
 * Shows CategoryItem names as a selectable label list. items is the list displayed and allItems
 * keeps the list given at construction. Both start as the same list, but only items can be
 * replaced. Each bind colours the row at selectedIndex and shows its indicator, and asks for focus
 * on a TV box. setSelectedIndex moves that mark and rebinds all rows.
 */
package app.list;

import com.norronex.dana.R;
import androidx.core.content.ContextCompat;
import app.model.CategoryItem;
import app.util.Utils;
import selection.CategoryFilter;
import views.ViewInflater;
import app.listeners.ActionClickListener;
import app.core.BaseActivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class FocusableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List allItems;
    public List items;
    public final Context context;
    public final IndexListener indexListener;
    /**
     * Position of the highlighted row, where -1 or lower highlights none. The default 0 highlights
     * the first row.
     */
    public int selectedIndex = 0;
    public final Boolean isTv;
    public CategoryFilter filter;

    public FocusableListAdapter(BaseActivity context, ArrayList items, IndexListener indexListener) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.indexListener = indexListener;
        this.isTv = Utils.isTvBox(context);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
        CategoryItem categoryItem = (CategoryItem) this.items.get(position);
        labelViewHolder.title.setText(categoryItem.name);
        // The click listener sits on the title view and carries the item itself, not its position.
        labelViewHolder.title.setOnClickListener(new ActionClickListener(this, 5, categoryItem));
        // Example: with selectedIndex 3, only the row at position 3 gets the dark colour, the
        // visible indicator and, on a TV box, focus.
        if (this.selectedIndex <= -1 || position != this.selectedIndex) {
            labelViewHolder.title.setTextColor(ContextCompat.getColor(this.context, R.color.light));
            labelViewHolder.indicator.setVisibility(View.GONE);
        } else {
            if (Boolean.TRUE.equals(this.isTv)) {
                labelViewHolder.title.requestFocus();
            }
            labelViewHolder.title.setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimaryDark));
            labelViewHolder.indicator.setVisibility(View.VISIBLE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new LabelViewHolder(ViewInflater.inflate(recyclerView, R.layout.item_label, recyclerView, false));
    }

    // Created on first request and reused afterwards.
    public final CategoryFilter getFilter() {
        if (this.filter == null) {
            this.filter = new CategoryFilter(this, 0);
        }
        return this.filter;
    }

    public final void setSelectedIndex(int index) {
        // Rebinding every row clears the old highlight and draws the new one.
        this.selectedIndex = index;
        notifyDataSetChanged();
    }
}
