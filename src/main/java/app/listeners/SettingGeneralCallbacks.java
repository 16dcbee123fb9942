package app.listeners;

import com.norronex.dana.activity.SettingGeneralActivity;

/**
 * Shows a limit that LimitDialog saved: kind 0 the live channels', 1 the series', 2 the movies'.
 */
public final class SettingGeneralCallbacks {
    public final SettingGeneralActivity activity;
    public final int kind;

    public SettingGeneralCallbacks(SettingGeneralActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void onLimit(int limit) {
        (kind == 0 ? activity.liveLimitView : kind == 2 ? activity.movieLimitView : activity.seriesLimitView)
                .setText(String.valueOf(limit));
    }
}
