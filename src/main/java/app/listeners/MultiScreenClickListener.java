/*
 * Maps the eight click targets of the multi-screen layout to the activity. Kinds 0 to 3 call
 * pickChannel with 101 to 104, and kinds 4 to 6 call selectScreen with 1 to 3. Any kind above 6
 * falls to selectScreen(4).
 */
package app.listeners;

import android.view.View;

import com.norronex.dana.activity.MultipleScreenActivity;

public final class MultiScreenClickListener implements View.OnClickListener {
    public final MultipleScreenActivity activity;
    public final int kind;

    public MultiScreenClickListener(MultipleScreenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: activity.pickChannel(101);
                break;
            case 1: activity.pickChannel(102);
                break;
            case 2: activity.pickChannel(103);
                break;
            case 3: activity.pickChannel(104);
                break;
            case 4: activity.selectScreen(1);
                break;
            case 5: activity.selectScreen(2);
                break;
            case 6: activity.selectScreen(3);
                break;
            default: activity.selectScreen(4);
                break;
        }
    }
}
