// Stand-in for media3's AudioAttributes.Api32 under an invented package.
package media;

import android.media.AudioAttributes;

public final class Api32 {
    private Api32() {
    }

    public static void applySpatialization(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
