// Stand-in for core's ContentInfoCompat API 31 builder (internal) under an invented package: its values.
package content;

import android.content.ClipDescription;
import android.net.Uri;

public final class ContentInfoBuilderApi31 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentInfoBuilderApi31(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
