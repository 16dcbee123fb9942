// Stand-in for core's FontsContractCompat.FontInfo under an invented package.
package provider;

import android.net.Uri;

public final class FontFileEntry {
    public final Uri uri;
    public final int weight;
    public final boolean italic;

    public FontFileEntry(Uri uri, int weight, boolean italic) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
    }
}
