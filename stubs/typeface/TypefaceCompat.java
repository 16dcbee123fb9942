// Stand-in for core's TypefaceCompat internals under an invented package: its implementation and typeface cache.
package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.core.MultiBackendAdapter;

public final class TypefaceCompat {
    public static final MultiBackendAdapter impl = new MultiBackendAdapter(9, new java.util.concurrent.ConcurrentHashMap());
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    private TypefaceCompat() {
    }

    public static String createCacheKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
