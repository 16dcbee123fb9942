package app.scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the last visible row comes within visibleThreshold items of the end
 * of the list. A shrinking list (a new category) starts the page count again.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public int visibleThreshold;
    public int currentPage;
    public int previousTotalItemCount;
    public boolean loading;
    public GridLayoutManager layoutManager;

    /** Queues the load of the next page. */
    public abstract void scheduleLoad();

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        if (!loading && lastVisible + visibleThreshold > totalItemCount) {
            currentPage++;
            scheduleLoad();
            loading = true;
        }
    }
}
