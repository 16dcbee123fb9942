// Stand-in for core's ContentInfoCompat builder before API 31 (internal) under an invented package: its values.
package events;

import android.content.ClipDescription;
import android.net.Uri;

public final class LinkedNode {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int source;
    public final int flags;

    public LinkedNode(Uri contentUri, ClipDescription description, Uri linkUri, int source, int flags) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.source = source;
        this.flags = flags;
    }
}
