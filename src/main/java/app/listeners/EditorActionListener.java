/*
 * Handles the keyboard action key for the search box on several list screens. The kind chooses
 * which activity class the stored activity is cast to. On a search action, the listener hides the
 * soft keyboard, and on the search screen it also starts the search. Every branch returns true, so
 * each editor action is consumed whatever its id.
 */
package app.listeners;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.core.BaseActivity;

import com.norronex.dana.activity.FilterActivity;
import com.norronex.dana.activity.FilterPlaylistActivity;
import com.norronex.dana.activity.LiveTvActivity;
import com.norronex.dana.activity.MovieActivity;
import com.norronex.dana.activity.PlaylistLiveTvActivity;
import com.norronex.dana.activity.PlaylistMovieActivity;
import com.norronex.dana.activity.SearchActivity;
import com.norronex.dana.activity.SeriesActivity;

import java.util.Objects;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    /**
     * Selects the cast: 0 FilterActivity, 1 FilterPlaylistActivity, 2 LiveTvActivity, 3
     * MovieActivity, 4 PlaylistLiveTvActivity, 5 PlaylistMovieActivity, 6 SearchActivity, and any
     * other value SeriesActivity. A wrong pairing is not caught in the constructor; it throws
     * ClassCastException on the first key action.
     */
    public final int kind;
    public final BaseActivity activity;

    public EditorActionListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Each branch does the same hiding step; only the cast differs, plus the extra search call
        // for kind 6.
        switch (kind) {
            case 0 -> {
                FilterActivity activity = (FilterActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden using the focused view's window token; requireNonNull
                    // throws NullPointerException if nothing in the activity has focus when search
                    // is pressed.
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning true even for non-search action ids means the platform's default
                // handling, such as moving focus on Next or closing on Done, never runs for this
                // field.
                return true;
            }
            case 1 -> {
                FilterPlaylistActivity activity = (FilterPlaylistActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
            case 2 -> {
                LiveTvActivity activity = (LiveTvActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
            case 3 -> {
                MovieActivity activity = (MovieActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
            case 4 -> {
                PlaylistLiveTvActivity activity = (PlaylistLiveTvActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
            case 5 -> {
                PlaylistMovieActivity activity = (PlaylistMovieActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
            case 6 -> {
                SearchActivity activity = (SearchActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The keyboard is hidden before the search starts, so results are laid out
                    // without the keyboard covering them.
                    activity.startSearch();
                }
                return true;
            }
            // Reached by kind 7, which SeriesLoadCallback passes, and by any other value not
            // listed above.
            default -> {
                SeriesActivity activity = (SeriesActivity) this.activity;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Objects.requireNonNull(activity.getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return true;
            }
        }
    }
}
