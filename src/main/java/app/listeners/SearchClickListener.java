/*
 * Click handler for the search screen: mode 0 closes the screen, and mode 1 or any other value
 * starts a search.
 */
package app.listeners;

import android.view.View;

import com.norronex.dana.activity.SearchActivity;

public final class SearchClickListener implements View.OnClickListener{

    public final int mode;
    public final SearchActivity searchActivity;

    /**
     * The mode is fixed per instance, so each button gets its own listener.
     */
    public SearchClickListener(SearchActivity searchActivity, int mode) {
        this.mode = mode;
        this.searchActivity = searchActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                searchActivity.finish();
                break;
            case 1:
            default:
                searchActivity.startSearch();
                break;
        }
    }
}
