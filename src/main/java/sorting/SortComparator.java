package sorting;

import java.util.Comparator;

import app.model.Channel;
import app.model.FavoriteItem;
import app.model.GroupItem;

/**
 * Orders items by their numeric id, the order in which the server added them: mode 3 live
 * channels, 4 movies, 5 series. Ids that are not numbers count as 0.
 */
public final class SortComparator implements Comparator {
    public final int mode;
    public final Object owner;

    public SortComparator(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Long.compare(id(a), id(b));
    }

    private long id(Object item) {
        String id = mode == 3 ? ((GroupItem) item).streamId
                : mode == 4 ? ((FavoriteItem) item).streamId : ((Channel) item).id;
        try {
            return Long.parseLong(id.trim());
        } catch (Exception e) {
            return 0L;
        }
    }
}
