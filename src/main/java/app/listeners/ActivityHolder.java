package app.listeners;

/**
 * Holds an activity and a mode for the t1.H_2 callback; no behaviour is shown here.
 */
public final class ActivityHolder implements t1.H_2 {
    public final int mode;
    public final i.p_2 activity;

    public ActivityHolder(i.p_2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
