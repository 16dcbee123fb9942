package app.compat;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.ExtractorsFactory;

import com.norronex.dana.R;

import app.config.AppConfig;
import app.progress.BackgroundBlurCallback;
import app.session.ApiClient;

/**
 * One callback class serving several roles, picked by the int tag given with its one Object
 * field: 14 the upgrade prompt of DialogActivity, 16 the splash sound's extractor factory,
 * 22 SignInDeviceActivity, 24 SingleStreamActivity, 25 UsersListActivity, 28 SignInActivity (their
 * adapters reach the screen through activity), 23 the blurred background of MovieUIActivity,
 * 26 and 27 the list dialogs of ApiClient (select stores the chosen index and closes the dialog),
 * 5 EPGActivity's channel list and 9 PlayerLiveActivity's channel panel (select opens that channel),
 * 29 PlayerEpisodesActivity's episodes panel (select plays that episode); 30
 * NotificationsActivity's and 31 SettingActivity's lists reach their screen through activity.
 */
public final class PlaylistController implements ProgressiveMediaExtractor.Factory {
    public final int tag;
    public final Object activity;

    public PlaylistController(int tag, Object activity) {
        this.tag = tag;
        this.activity = activity;
    }

    /**
     * Role 16: each progressive source gets its own adapter over the held extractors factory.
     */
    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new BundledExtractorsAdapter((ExtractorsFactory) activity);
    }

    /**
     * Role 23: shows a blurred poster as the home's background.
     */
    public final void onBitmap(Bitmap blurred) {
        ((ImageView) ((BackgroundBlurCallback) activity).activity.findViewById(R.id.iv_background)).setImageBitmap(blurred);
    }

    /**
     * A row of a list picked by position.
     */
    public final void select(int position) {
        switch (tag) {
            case 5:
                ((com.norronex.dana.activity.EPGActivity) activity).loadListings(position);
                break;
            case 9:
                ((com.norronex.dana.activity.PlayerLiveActivity) activity).playChannel(position);
                break;
            case 29:
                ((com.norronex.dana.activity.PlayerEpisodesActivity) activity).playEpisode(position);
                break;
            case 26:
                AppConfig.altDialogSelection = position;
                ((ApiClient) activity).dismiss();
                break;
            case 27:
                AppConfig.dialogSelection = position;
                ((ApiClient) activity).dismiss();
                break;
            default:
                break;
        }
    }
}
