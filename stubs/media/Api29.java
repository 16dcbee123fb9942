// Stand-in for media3's AudioAttributes.Api29 under an invented package.
package media;

import android.media.AudioAttributes;

public final class Api29 {
    private Api29() {
    }

    public static void applyCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
