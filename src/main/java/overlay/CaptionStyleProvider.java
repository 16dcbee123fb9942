package overlay;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.media3.ui.CaptionStyleCompat;

/**
 * The players' subtitle look: white text with a dark outline on a translucent black background,
 * in the default typeface. The player activities hand it to their SubtitleView.
 */
public final class CaptionStyleProvider {
    public final CaptionStyleCompat style;

    public CaptionStyleProvider(Resources resources) {
        this.style = new CaptionStyleCompat(Color.WHITE, Color.argb(128, 0, 0, 0), Color.TRANSPARENT,
                CaptionStyleCompat.EDGE_TYPE_OUTLINE, Color.BLACK, Typeface.DEFAULT);
    }
}
