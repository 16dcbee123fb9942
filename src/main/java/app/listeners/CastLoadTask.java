/*
 * Loads the cast of one movie in the background and shows it as a horizontal list on the movie
 * details screen. onPreExecute shows the cast section with a spinner. doInBackground fetches cast
 * JSON with a key read from preferences and appends one MovieItem per member to the shared
 * castList. onPostExecute hides the spinner and then either binds the list to a RecyclerView or
 * hides the section. The background step returns "1" on success and "0" on any exception.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DialogListener;
import app.list.EpgAdapter;
import app.model.MovieItem;
import app.util.Utils;
import com.norronex.dana.R;
import com.norronex.dana.activity.DetailsMovieActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CastLoadTask extends AsyncTask<String, Void, String> {

    public final DetailsMovieActivity activity;
    public final String movieId;
    /**
     * Owned by the caller, filled on the background thread and read on the UI thread. Items are
     * only appended here, never cleared, so a reused non-empty list keeps its old entries.
     */
    public final ArrayList castList;

    public CastLoadTask(DetailsMovieActivity activity, String movieId, ArrayList castList) {
        this.activity = activity;
        this.movieId = movieId;
        this.castList = castList;
    }

    @Override
    public String doInBackground(String... params) {
        try {
            // Falls back to an empty key when none is stored, and the request is still made.
            String tmdbApiKey = ((SharedPreferences) activity.prefs.context).getString("tmdb_key", "");
            String castJson = Utils.fetchCastJson(movieId, tmdbApiKey);
            JSONObject json = new JSONObject(castJson);
            JSONArray castArray = json.getJSONArray("cast");

            for (int i = 0; i < castArray.length(); i++) {
                JSONObject member = castArray.getJSONObject(i);
                // The result is discarded. The call only makes a member without an id throw, which
                // ends the loop and reports "0" while keeping the members already added to
                // castList.
                member.getString("id");
                String name = member.getString("name");
                // getString throws when profile_path is absent, so one incomplete member fails the
                // whole load.
                String profilePath = member.getString("profile_path");

                MovieItem item = new MovieItem(name, profilePath);
                castList.add(item);
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activity.findViewById(R.id.div_casts).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.cast_progressbar).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.recycler_view_cast).setVisibility(View.GONE);
    }

    @Override
    public void onPostExecute(String result) {
        // Skips all view work once the activity is finishing.
        if (!activity.isFinishing()) {
            activity.findViewById(R.id.cast_progressbar).setVisibility(View.GONE);

            // On "0" only the spinner is hidden; the section stays visible and the recycler stays
            // GONE.
            if (result.equals("1")) {

                if (castList != null && !castList.isEmpty()) {

                    final RecyclerView castRecycler = activity.findViewById(R.id.recycler_view_cast);
                    castRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    castRecycler.setItemAnimator(new DefaultItemAnimator());

                    // The listener receives the same castList, so a tapped position indexes the
                    // data being shown.
                    EpgAdapter adapter = new EpgAdapter(castList, new DialogListener(activity, 2, castList), 0);
                    castRecycler.setAdapter(adapter);

                    activity.findViewById(R.id.div_casts).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.recycler_view_cast).setVisibility(View.VISIBLE);
                } else {
                    // A successful fetch with no members hides the whole cast section.
                    activity.findViewById(R.id.div_casts).setVisibility(View.GONE);
                }
            }
        }
        super.onPostExecute(result);
    }
}
