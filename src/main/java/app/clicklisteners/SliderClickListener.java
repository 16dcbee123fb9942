/*
 * Click handler for slider preset buttons that acts on a SliderTarget according to mode. Modes 0
 * and 1 call update(), modes 2 to 6 set target.value to a preset, and any other mode calls
 * reset(). The preset depends on target.mode: 12 uses the scale 1, 3, 5, 7, 10, and every other
 * target mode uses 10, 20, 30, 40, 50.
 */
package app.clicklisteners;

import android.view.View;

import app.slider.SliderTarget;

public final class SliderClickListener implements View.OnClickListener {

    public final int mode;
    public final SliderTarget target;

    public SliderClickListener(SliderTarget target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // target.mode is tested here, but both branches call update() in the same way.
                switch (target.mode) {
                    case 12:
                        target.update();
                        break;
                    default:
                        target.update();
                        break;
                }
                return;
            case 1:
                switch (this.target.mode) {
                    case 12:
                        target.update();
                        break;
                    default:
                        target.update();
                        break;
                }
                return;
            // Presets only assign target.value, and no update() or reset() follows in these
            // branches. Example: mode 4 sets 5 when target.mode is 12 and 30 for any other target
            // mode.
            case 2:
                switch (this.target.mode) {
                    case 12:
                        target.value = 1;
                        break;
                    default:
                        target.value = 10;
                        break;
                }
                return;
            case 3:
                switch (this.target.mode) {
                    case 12:
                        target.value = 3;
                        break;
                    default:
                        target.value = 20;
                        break;
                }
                return;
            case 4:
                switch (this.target.mode) {
                    case 12:
                        target.value = 5;
                        break;
                    default:
                        target.value = 30;
                        break;
                }
                return;
            case 5:
                switch (this.target.mode) {
                    case 12:
                        target.value = 7;
                        break;
                    default:
                        target.value = 40;
                        break;
                }
                return;
            case 6:
                switch (this.target.mode) {
                    case 12:
                        target.value = 10;
                        break;
                    default:
                        target.value = 50;
                        break;
                }
                return;
            default:
                // Any mode outside 0 to 6, negative ones included, ends here.
                target.reset();
                return;
        }
    }
}
