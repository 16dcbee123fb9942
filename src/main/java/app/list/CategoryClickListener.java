/*
 * Handles a click on a category label row of an EpgAdapter. On click it reads the holder's current
 * adapter position and passes it to the category loader of the activity behind the adapter's
 * callback. Both variants take the same steps.
 */
package app.list;

import android.view.View;

import app.listeners.CategoriesCallback;

import app.model.CategoryItem;

public final class CategoryClickListener implements View.OnClickListener {
    public final int variant;
    public final EpgAdapter adapter;
    public final TitleViewHolder holder;

    public CategoryClickListener(EpgAdapter adapter, TitleViewHolder holder, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter's callback must be a CategoriesCallback, or the cast throws
        // ClassCastException on click.
        switch (this.variant) {
            case 0:
                CategoriesCallback categoriesCallback = (CategoriesCallback) this.adapter.callback;
                CategoryItem categoryItem = (CategoryItem) this.adapter.items.get(this.holder.getAdapterPosition());
                // The position is read at click time rather than bind time, so it follows the row
                // after inserts or moves.
                int position = this.holder.getAdapterPosition();
                categoriesCallback.activity.categoryLoader.handlePosition(position);
                break;
            default:
                CategoriesCallback callback = (CategoriesCallback) this.adapter.callback;
                CategoryItem item = (CategoryItem) this.adapter.items.get(this.holder.getAdapterPosition());
                int adapterPosition = this.holder.getAdapterPosition();
                callback.activity.categoryLoader.handlePosition(adapterPosition);
                break;
        }
    }
}
