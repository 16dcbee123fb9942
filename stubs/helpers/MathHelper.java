// Stand-in for a math helper of Facebook Shimmer (not served) under an invented name.
package helpers;

public final class MathHelper {
    private MathHelper() {
    }

    /** The point at fraction between start and end; callers pass the end again as the last argument. */
    public static float interpolate(float start, float end, float fraction, float sameEnd) {
        return start + (end - start) * fraction;
    }
}
