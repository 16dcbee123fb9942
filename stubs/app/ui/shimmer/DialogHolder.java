// Stand-in for Facebook Shimmer's Shimmer settings (shimmer, not served) under the name the shimmer files use; defaults as there.
package app.ui.shimmer;

public final class DialogHolder {
    public final int[] colors = new int[4];
    public final float[] stops = new float[4];
    public int direction = 0;
    public int highlightColor = -1;
    public int baseColor = 0x4cffffff;
    public int shape = 0;
    public int fixedWidth;
    public int fixedHeight;
    public float widthRatio = 1.0f;
    public float heightRatio = 1.0f;
    public float tilt = 20.0f;
    public boolean autoStart = true;
    public boolean transparent;
    public boolean translucent = true;
}
