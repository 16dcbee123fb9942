package app.listeners;

import com.norronex.dana.activity.PlaylistLiveTvActivity;

import app.session.ApiClient;
import app.model.CategoryItem;
import app.util.Utils;

public final class PlaylistLiveTvTask implements Runnable {

    public final int mode;
    public final PlaylistLiveTvActivity activity;
    public final int position;


    public PlaylistLiveTvTask(PlaylistLiveTvActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }


    /**
     * Resets the paging state to page 1 before loading a new category. position must be a valid
     * index into categories.
     */
    private void openApi() {
        if (!activity.items.isEmpty()) {
            activity.items.clear();
        }
        activity.isOver = false;
        activity.isScroll = false;
        activity.isLoading = false;
        activity.page = 1;
        if (Utils.isRestricted(((CategoryItem) activity.categories.get(position)).name)) {
            // A locked category opens the password gate for selectedPosition rather than position. Its
            // mode 5 callback loads channels in perform.
            new ApiClient(activity,
                                    activity.selectedPosition,
                                    new PlaylistLiveTvCallbacks(activity, 5));
            return;
        }
        activity.loadChannels();
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> openApi();
            default -> activity.selectCategory(position);
        }
    }
}
