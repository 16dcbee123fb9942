// Stands in for the memory cache inside com.squareup.picasso.LruCache (picasso 2.71828), an android.util.LruCache.
package imageloader;

import android.util.LruCache;

public class MemoryCache extends LruCache<String, Object> {
    public MemoryCache(int maxSize) {
        super(maxSize);
    }
}
