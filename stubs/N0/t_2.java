// Stand-in for androidx.media3.extractor.ExtractorsFactory (media3 1.4.1) under its minified name: createExtractors(Uri, Map) is b.
package N0;

import android.net.Uri;

import java.util.Map;

public interface t_2 {
    q_2[] b(Uri uri, Map responseHeaders);
}
