package app.util;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.nemosofts.theme.ThemeEngine;

import com.norronex.dana.R;
import com.norronex.dana.activity.UI.BlackPantherActivity;
import com.norronex.dana.activity.UI.MovieUIActivity;
import com.norronex.dana.activity.UI.OneUIActivity;
import com.norronex.dana.activity.UI.PlaylistActivity;
import com.norronex.dana.activity.UI.SingleStreamActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's static helpers: HTTP requests, device and network checks, the home screen, page
 * backgrounds, text formatting and the parental-lock category check.
 */
public final class Utils {

    /** MIME types offered by the playlist file picker. */
    public static final String[] MIME_TYPES = {"audio/x-mpegurl", "audio/mpegurl",
            "application/x-mpegurl", "application/vnd.apple.mpegurl", "text/plain",
            "application/octet-stream"};

    /** Words that mark a category as adult content, locked behind the parental password. */
    private static final String[] LOCKED_WORDS = {"adult", "xxx", "18+", "+18", "porn"};

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Utils() {
    }

    /**
     * Posts body to url and answers the response text, or "" when the request fails. When the
     * system property dana.panel is set, a host ending in ".example" is replaced by that base URL
     * (scheme, host and port), the path and query kept.
     */
    public static String request(String url, RequestBody body) {
        Request request = new Request.Builder().url(panelUrl(url)).post(body).build();
        return execute(request);
    }

    /** Reads the cast list of a movie from the movie-credits service (a stand-in, see README). */
    public static String fetchCastJson(String movieId, String apiKey) {
        String url = "https://api.tmdb.example/3/movie/" + movieId + "/credits?api_key=" + apiKey;
        return execute(new Request.Builder().url(panelUrl(url)).get().build());
    }

    private static String execute(Request request) {
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static HttpUrl panelUrl(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String panel = System.getProperty("dana.panel");
        if (panel == null || panel.isEmpty() || !httpUrl.host().endsWith(".example")) {
            return httpUrl;
        }
        HttpUrl base = HttpUrl.get(panel);
        return httpUrl.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isTvBox(Context context) {
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static Boolean isLargeScreen(Activity activity) {
        int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Width of one item when the screen width is shared by the given number of columns. */
    public static int getItemWidth(Context context, int columns) {
        return context.getResources().getDisplayMetrics().widthPixels / columns;
    }

    /**
     * Opens the home screen of the stored login type and closes the calling screen. M3U playlist
     * and single-stream logins have their own homes; the Xtream logins ("one_ui", "stream") open
     * the home of the UI theme page chosen in the UI settings (ThemeEngine): 1 MovieUI, 3
     * BlackPanther, other OneUI. A theme that the panel fixes (is_theme 2 or 3) replaces the
     * page, as on the splash screen, and opens OneUI.
     */
    public static void goHome(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("setting_streambox", Context.MODE_PRIVATE);
        String loginType = prefs.getString("login_type", "");
        Class<?> home;
        if (loginType.equals("single_stream")) {
            home = SingleStreamActivity.class;
        } else if (loginType.equals("playlist")) {
            home = PlaylistActivity.class;
        } else {
            int theme = prefs.getInt("is_theme", 0);
            int page = theme == 2 || theme == 3 ? 0 : new ThemeEngine(activity).getThemePage();
            home = page == 1 ? MovieUIActivity.class : page == 3 ? BlackPantherActivity.class : OneUIActivity.class;
        }
        Intent intent = new Intent(activity, home);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Background of the app's pages for the current theme, the same choice as the splash. */
    public static int getThemeBackground(Context context) {
        int theme = context.getSharedPreferences("setting_streambox", Context.MODE_PRIVATE).getInt("is_theme", 0);
        if (theme == 2) {
            return R.drawable.splesh_bg_green;
        } else if (theme == 3) {
            return R.drawable.splesh_bg_pink;
        }
        switch (new ThemeEngine(context).getThemePage()) {
            case 1:
                return R.drawable.splesh_bg_modern;
            case 2:
                return R.drawable.splesh_bg_gradient;
            case 3:
                return R.drawable.splesh_bg_dark;
            default:
                return R.drawable.splesh_bg;
        }
    }

    /** Error text for EditText.setError, in white so it reads on the dark pages. */
    public static CharSequence errorText(String message) {
        SpannableString text = new SpannableString(message);
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), 0);
        return text;
    }

    /** True for an adult category, which opens only after the parental password. */
    public static boolean isRestricted(String category) {
        String name = category == null ? "" : category.toLowerCase(Locale.ROOT);
        for (String word : LOCKED_WORDS) {
            if (name.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** Shows the player's new resize mode. */
    public static void overlay(View playerView, String message) {
        Toast.makeText(playerView.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** File suffix of a download with the given container extension, e.g. ".mp4". */
    public static String buildFileName(String extension) {
        return "." + extension;
    }

    /** 950 stays "950", 1500 becomes "1.5K", 2300000 "2.3M". */
    public static String formatCount(Integer count) {
        if (count < 1000) {
            return String.valueOf(count);
        } else if (count < 1000000) {
            return String.format(Locale.US, "%.1fK", count / 1000d);
        }
        return String.format(Locale.US, "%.1fM", count / 1000000d);
    }

    public static String formatViews(String views) {
        return formatCount(Integer.valueOf(views));
    }

    /** EPG epoch seconds (start_timestamp) become the local "10:30"; other text is kept. */
    public static String formatTime(String time) {
        try {
            Date date = new Date(Long.parseLong(time) * 1000L);
            return new SimpleDateFormat("HH:mm", Locale.US).format(date);
        } catch (Exception e) {
            return time;
        }
    }

    public static String formatRuntime(int hours, int minutes) {
        return hours + "h " + minutes + "m";
    }

    /** Extractors for the players, with seeking in streams that carry no index. */
    public static DefaultExtractorsFactory getExtractors() {
        return new DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true);
    }

    /** Display name of a picked file, or the last path segment when the provider has none. */
    public static String getFileName(Activity activity, Uri uri) {
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getLastPathSegment();
    }

    /**
     * Shows a rating out of 10 on five stars: each star is lit for two points, half lit for one,
     * and dimmed otherwise. Text that is not a number lights none.
     */
    public static void setRatingStars(String rating, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        double value;
        try {
            value = Double.parseDouble(rating);
        } catch (Exception e) {
            value = 0;
        }
        ImageView[] stars = {star1, star2, star3, star4, star5};
        for (int i = 0; i < stars.length; i++) {
            double left = value - i * 2;
            stars[i].setAlpha(left >= 2 ? 1f : left >= 1 ? 0.6f : 0.2f);
        }
    }
}
