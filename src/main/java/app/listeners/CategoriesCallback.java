/*
 * Opens EPGActivity for a tapped category, passing the id and name of the entry at the clicked
 * position in the activity's categories list.
 */
package app.listeners;

import android.content.Intent;

import com.norronex.dana.activity.CategoriesActivity;
import com.norronex.dana.activity.EPGActivity;

import app.callbacks.ItemClickListener;
import app.model.CategoryItem;

public final class CategoriesCallback implements ItemClickListener {


    public final CategoriesActivity activity;


    public CategoriesCallback(CategoriesActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemClick(int position) {
        // position indexes activity.categories, the same list the EpgAdapter was built from in
        // ActivityLoadTask mode 1.
        Intent intent = new Intent(activity, EPGActivity.class);
        intent.putExtra("cat_id", ((CategoryItem) activity.categories.get(position)).id);
        intent.putExtra("cat_name", ((CategoryItem) activity.categories.get(position)).name);
        activity.startActivity(intent);
    }

}
