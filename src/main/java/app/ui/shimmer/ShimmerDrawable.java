/*
 * Drawable that paints a moving gradient band across its bounds. updateShader builds a radial or
 * linear gradient from the config's size, shape and direction. draw rotates that gradient by the
 * config's tilt and slides it across the bounds according to the animator's fraction, so each
 * frame needs an invalidation; animatorListener does this when registered on an animator.
 * onBoundsChange records the size, rebuilds the shader and tries to start the animation.
 */
package app.ui.shimmer;

import helpers.MathHelper;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class ShimmerDrawable extends Drawable {
    /**
     * animator and config are public and may be null. Each method that reads them checks for null
     * first, and draw treats a missing animator as fraction 0.
     */
    public ValueAnimator animator;
    public DialogHolder config;
    public final AnimatorUpdateDispatcher animatorListener = new AnimatorUpdateDispatcher(0, this);
    public final Paint paint = new Paint();
    /**
     * Holds the bounds size with its origin at 0,0. onBoundsChange keeps it current for draw,
     * while updateShader reads getBounds() instead.
     */
    public final Rect bounds = new Rect();
    public final Matrix matrix = new Matrix();

    public ShimmerDrawable() {
        paint.setAntiAlias(true);
    }

    public final void startAnimation() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null && !valueAnimator.isStarted()) {
            DialogHolder dialogHolder = this.config;
            if (dialogHolder != null && dialogHolder.autoStart) {
                // Without a callback there is nothing to invalidate, so the start waits for a
                // later call, such as the next bounds change.
                if (getCallback() == null) {
                    return;
                }
                this.animator.start();
            }
        }
    }

    public final void updateShader() {
        int gradientWidth;
        int gradientHeight;
        Shader shader;
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Empty bounds or a missing config leave the paint's shader unchanged. It is null before
        // the first successful build, which makes draw skip.
        if (width == 0 || height == 0) {
            return;
        }
        DialogHolder dialogHolder = this.config;
        if (dialogHolder == null) {
            return;
        }
        // A positive fixed size wins; otherwise the ratio scales the bounds. For example,
        // widthRatio 0.5 on 300 px gives 150.
        if (dialogHolder.fixedWidth > 0) {
            gradientWidth = dialogHolder.fixedWidth;
        } else {
            gradientWidth = Math.round(dialogHolder.widthRatio * width);
        }
        if (this.config.fixedHeight > 0) {
            gradientHeight = this.config.fixedHeight;
        } else {
            gradientHeight = Math.round(this.config.heightRatio * height);
        }
        int shape = this.config.shape;
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        if (shape == 1) {
            // The radius max/√2 is half the diagonal of a square whose side is the larger
            // dimension. For example, 100x60 gives about 70.7.
            shader = new RadialGradient(gradientWidth / 2.0f, gradientHeight / 2.0f, (float) (Math.max(gradientWidth, gradientHeight) / Math.sqrt(2.0d)), this.config.colors, this.config.stops, tileMode);
        } else {
            int direction = this.config.direction;
            boolean vertical = true;
            // Directions 1 and 3 run the gradient along the vertical axis; the others run it along
            // the horizontal axis.
            if (direction != 1 && direction != 3) {
                vertical = false;
            }
            shader = new LinearGradient(0.0f, 0.0f, vertical ? 0 : gradientWidth, vertical ? gradientHeight : 0, this.config.colors, this.config.stops, tileMode);
        }
        this.paint.setShader(shader);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        DialogHolder dialogHolder = this.config;
        if (dialogHolder == null || this.paint.getShader() == null) {
            return;
        }
        // Trace: bounds of 200x100 with tilt 20 give a tan of about 0.364. Vertical travel is then
        // about 172.8 and horizontal travel about 236.4.
        float tan = (float) Math.tan(Math.toRadians(dialogHolder.tilt));
        Rect rect = this.bounds;
        // travel distances, widened by the tilt
        float height = (rect.width() * tan) + rect.height();
        float width = (tan * rect.height()) + rect.width();
        ValueAnimator valueAnimator = this.animator;
        float animatedFraction = valueAnimator != null ? valueAnimator.getAnimatedFraction() : 0.0f;
        int direction = this.config.direction;
        float translateY = -height;
        float translateX = 0.0f;
        // The fraction goes to MathHelper.interpolate, and only one axis moves. The endpoints are
        // height and -height for direction 1, -width and width for 2, -height and height for 3,
        // and width and -width for any other value.
        if (direction != 1) {
            if (direction != 2) {
                if (direction != 3) {
                    float negWidth = -width;
                    translateY = 0.0f;
                    translateX = MathHelper.interpolate(width, negWidth, animatedFraction, negWidth);
                } else {
                    translateY = MathHelper.interpolate(translateY, height, animatedFraction, height);
                }
            } else {
                float negWidth2 = -width;
                translateY = 0.0f;
                translateX = MathHelper.interpolate(negWidth2, width, animatedFraction, width);
            }
        } else {
            translateY = MathHelper.interpolate(height, translateY, animatedFraction, translateY);
        }
        Matrix matrix = this.matrix;
        matrix.reset();
        // Rotation about the center is applied before the translation, so the slide moves along
        // canvas axes rather than the tilted ones.
        matrix.setRotate(this.config.tilt, rect.width() / 2.0f, rect.height() / 2.0f);
        matrix.postTranslate(translateX, translateY);
        this.paint.getShader().setLocalMatrix(matrix);
        canvas.drawRect(rect, this.paint);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        DialogHolder dialogHolder = this.config;
        // -1 and -3 are PixelFormat.OPAQUE and PixelFormat.TRANSLUCENT. With no config, the
        // drawable reports opaque.
        return (dialogHolder == null || (!dialogHolder.transparent && !dialogHolder.translucent)) ? -1 : -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        int width = rect.width();
        int height = rect.height();
        this.bounds.set(0, 0, width, height);
        // The shader is rebuilt before starting, so the first animated frame has a gradient sized
        // to the new bounds.
        updateShader();
        startAnimation();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
