// Stand-in for androidx.collection.ArrayMap as play-services' ClientSettings uses it (API to per-API options).
package collection;

import java.util.HashMap;

public final class ScopeMap extends HashMap {
}
