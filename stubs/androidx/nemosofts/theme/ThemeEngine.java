// Plain stand-in for the maker's androidx.nemosofts.theme.ThemeEngine (not served): the chosen UI theme page, kept in preferences.
package androidx.nemosofts.theme;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemeEngine {
    private final SharedPreferences preferences;

    public ThemeEngine(Context context) {
        preferences = context.getSharedPreferences("theme_engine", Context.MODE_PRIVATE);
    }

    /** The UI theme page chosen in the settings, 0 when none was chosen. */
    public int getThemePage() {
        return preferences.getInt("theme_page", 0);
    }

    /** Stores the page that the UI settings screen picks. */
    public void setThemePage(int page) {
        preferences.edit().putInt("theme_page", page).apply();
    }
}
