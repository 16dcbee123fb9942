package callbacks;

/**
 * The category-list listener of the live and movie screens.
 */
public interface CategoryLoadListener extends LoadCallback {
}
