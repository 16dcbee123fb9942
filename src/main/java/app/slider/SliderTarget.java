package app.slider;

import android.widget.SeekBar;

/**
 * A value set by preset buttons and shown on a seek bar; update() shows the value, reset() goes
 * back to the start value.
 */
public final class SliderTarget {
    public final int mode;
    public final int start;
    public final SeekBar bar;
    public int value;

    public SliderTarget(SeekBar bar, int mode, int start) {
        this.bar = bar;
        this.mode = mode;
        this.start = start;
        this.value = start;
    }

    public final void update() {
        bar.setProgress(value);
    }

    public final void reset() {
        value = start;
        update();
    }
}
