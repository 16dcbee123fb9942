/*
 * YouTube extractor callback for the movie details screen. When extraction completes, it swaps the
 * movie info for the video player area and then posts an ExtractionTask with the extracted
 * streams. A cancelled extraction shows the player area and hides the info in the same way.
 */
package app.listeners;

import android.os.Handler;
import android.util.SparseArray;
import android.view.View;

import androidx.nemosofts.view.youtubeExtractor.VideoMeta;
import androidx.nemosofts.view.youtubeExtractor.YouTubeExtractor;

import com.norronex.dana.R;
import com.norronex.dana.activity.DetailsMovieActivity;

import app.tasks.ExtractionTask;

public final class TrailerExtractor extends YouTubeExtractor {

    public final DetailsMovieActivity activity;

    public TrailerExtractor(DetailsMovieActivity activity, DetailsMovieActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onCancelled(SparseArray sparseArray) {
        super.onCancelled(sparseArray);
        activity.findViewById(R.id.videoPlayer).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.movieInfo).setVisibility(View.GONE);
    }

    @Override
    public void onExtractionComplete(SparseArray sparseArray, VideoMeta videoMeta) {
        // Stops before touching any view once the activity is finishing.
        if (activity.isFinishing()){
            return;
        }
        activity.findViewById(R.id.videoPlayer).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.movieInfo).setVisibility(View.GONE);
        // The task receives this extractor, the type 8 and the extracted stream array, and runs 10
        // ms after the views switch.
        new Handler().postDelayed(new ExtractionTask(this, 8, sparseArray), 10);

    }

}
