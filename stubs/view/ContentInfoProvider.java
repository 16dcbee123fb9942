// Stand-in for core's ContentInfoCompat.Compat (internal) under an invented package.
package view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoProvider {
    ClipData getClip();

    int getFlags();

    ContentInfo getContentInfo();

    int getSource();
}
