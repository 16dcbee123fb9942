package app.listeners;

/**
 * Holds an activity and a mode for the t1.H_2 callback; no behaviour is shown here.
 */
public final class ActivityHolder implements t1.H_2 {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public ActivityHolder(androidx.appcompat.app.AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
