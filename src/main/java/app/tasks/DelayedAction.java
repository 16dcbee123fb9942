/*
 * Carries out one kind of deferred screen work, chosen by the code, as either a Runnable or a
 * TextWatcher. The type of host depends on the code. The paging codes expect a ScrollLoader and
 * use its activity, code 18 expects an ActionHandler and uses its target, and every other code
 * expects the screen itself. A code paired with the wrong kind of host fails with a
 * ClassCastException at the cast, so the two constructor arguments must match.
 */
package app.tasks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.norronex.dana.activity.FilterActivity;
import com.norronex.dana.activity.FilterPlaylistActivity;
import com.norronex.dana.activity.LiveTvActivity;
import com.norronex.dana.activity.MovieActivity;
import com.norronex.dana.activity.PlayerEpisodesActivity;
import com.norronex.dana.activity.PlaylistLiveTvActivity;
import com.norronex.dana.activity.PlaylistMovieActivity;
import com.norronex.dana.activity.SeriesActivity;
import com.norronex.dana.activity.SettingMultiScreenActivity;

import app.config.AppConfig;
import app.list.FocusableListAdapter;
import app.listeners.ActionHandler;
import app.listeners.ScrollLoader;

/**
 * Deferred screen work; the code picks the role and the type of host.
 * 3, 4 and 5 filter the live TV / movie / series categories by the typed name (a TextWatcher on
 * the search field), 20-23 those of the filter, filter playlist, playlist live TV and playlist
 * movie screens;
 * 6-9, 11, 12 and 14 load the next page of the ScrollLoader's screen (filter, filter playlist,
 * live TV, movies, playlist live TV, playlist movies, series); 10 plays the next episode;
 * 15, 17, 18 and 19 put a settings screen's save control back after the save.
 */
public final class DelayedAction implements Runnable, TextWatcher {
    public final int code;
    public final Object host;

    public DelayedAction(int code, Object host) {
        this.code = code;
        this.host = host;
    }

    /**
     * Takes the same arguments in the other order and does the same as the first constructor.
     */
    public DelayedAction(Object host, int code) {
        this(code, host);
    }

    @Override
    public final void run() {
        switch (code) {
            // Each paging case sets its screen's flag first and then calls the load method, so the
            // flag is already set while that load runs.
            case 6: {
                FilterActivity activity = (FilterActivity) ((ScrollLoader) host).activity;
                activity.isFirstLoad = Boolean.TRUE;
                activity.fetchStreams();
                break;
            }
            case 7: {
                FilterPlaylistActivity activity = (FilterPlaylistActivity) ((ScrollLoader) host).activity;
                activity.isScroll = Boolean.TRUE;
                activity.loadItems();
                break;
            }
            case 8: {
                LiveTvActivity activity = (LiveTvActivity) ((ScrollLoader) host).activity;
                activity.loadingMore = Boolean.TRUE;
                activity.loadContent();
                break;
            }
            case 9: {
                MovieActivity activity = (MovieActivity) ((ScrollLoader) host).activity;
                activity.loadingMore = Boolean.TRUE;
                activity.loadContent();
                break;
            }
            case 10: {
                PlayerEpisodesActivity activity = (PlayerEpisodesActivity) host;
                // Reads and advances the shared index in AppConfig. With 5 episodes and
                // selectedEpisode at 4, the check 4 < 4 fails, so after the last episode nothing
                // further plays.
                if (AppConfig.selectedEpisode < AppConfig.episodeList.size() - 1) {
                    AppConfig.selectedEpisode++;
                    activity.startPlayback();
                }
                break;
            }
            case 11: {
                PlaylistLiveTvActivity activity = (PlaylistLiveTvActivity) ((ScrollLoader) host).activity;
                activity.isScroll = Boolean.TRUE;
                activity.loadChannels();
                break;
            }
            case 12: {
                PlaylistMovieActivity activity = (PlaylistMovieActivity) ((ScrollLoader) host).activity;
                activity.isScroll = Boolean.TRUE;
                activity.loadMovies();
                break;
            }
            case 14: {
                SeriesActivity activity = (SeriesActivity) ((ScrollLoader) host).activity;
                activity.isFirstLoad = Boolean.TRUE;
                activity.fetchSeries();
                break;
            }
            case 18: {
                SettingMultiScreenActivity activity = (SettingMultiScreenActivity) ((ActionHandler) host).target;
                // Uses raw resource ids to show one view and hide the other, then calls
                // updateLayoutName on the screen.
                activity.findViewById(2131362696).setVisibility(View.VISIBLE);
                activity.findViewById(2131362426).setVisibility(View.GONE);
                activity.updateLayoutName();
                break;
            }
            // Any code without its own case lands here, so the host must be an Activity that has
            // both of these views.
            default: {
                // 15 (live format), 17 (multi-screen checkbox) and 19 (UI settings)
                android.app.Activity activity = (android.app.Activity) host;
                activity.findViewById(2131362694).setVisibility(View.VISIBLE);
                activity.findViewById(2131362425).setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Codes 3, 4 and 20 to 23 pick their own screen's adapter. Any other code, including 5,
        // falls through to the series screen.
        FocusableListAdapter categories = code == 3 ? ((LiveTvActivity) host).categoryAdapter
                : code == 4 ? ((MovieActivity) host).categoryAdapter
                : code == 20 ? ((FilterActivity) host).categoryAdapter
                : code == 21 ? ((FilterPlaylistActivity) host).categoryAdapter
                : code == 22 ? ((PlaylistLiveTvActivity) host).categoryAdapter
                : code == 23 ? ((PlaylistMovieActivity) host).categoryAdapter
                : ((SeriesActivity) host).categoryAdapter;
        // A null adapter leaves nothing to filter, so the typed text is ignored.
        if (categories != null) {
            // Each change filters again with the whole current text, not only the characters just
            // typed.
            categories.getFilter().filter(s);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
