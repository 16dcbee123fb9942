package selection;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.list.FocusableListAdapter;
import app.model.CategoryItem;

/**
 * Name filter of a category list: the adapter shows the categories of allItems whose name
 * contains the typed text (any case); empty text shows them all.
 */
public final class CategoryFilter extends Filter {
    public final FocusableListAdapter adapter;
    public final int tag;

    public CategoryFilter(FocusableListAdapter adapter, int tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence text) {
        String query = text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList matches = new ArrayList();
        for (Object item : new ArrayList(adapter.allItems)) {
            if (query.isEmpty() || ((CategoryItem) item).name.toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected final void publishResults(CharSequence text, FilterResults results) {
        adapter.items = (List) results.values;
        adapter.notifyDataSetChanged();
    }
}
