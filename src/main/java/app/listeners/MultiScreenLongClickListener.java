/*
 * Long-pressing one of the four screens in the multi-screen layout removes the channel playing
 * there. Kinds 0 to 2 act on player1 to player3, and any other kind acts on player4. Each path
 * stops and releases that ExoPlayer, swaps its player view for the empty view, hides two more
 * views by id, resets the icon and shows a Removed toast. The press is always reported as
 * consumed, even when no player was set, so no normal click follows.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.norronex.dana.activity.MultipleScreenActivity;

import androidx.media3.exoplayer.ExoPlayer;

public final class MultiScreenLongClickListener implements View.OnLongClickListener {
    public final MultipleScreenActivity activity;
    public final int kind;

    public MultiScreenLongClickListener(MultipleScreenActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                ExoPlayer player = activity.player1;
                // A null player means the screen is empty, and nothing changes.
                if (player != null) {
                    // stop comes before release, so playback halts before the player frees its
                    // resources.
                    player.stop();
                    activity.player1.release();
                    activity.playerView1.setVisibility(View.GONE);
                    activity.emptyView1.setVisibility(View.VISIBLE);
                    // The two ids differ for each screen. The first view becomes INVISIBLE and
                    // keeps its space, while the second becomes GONE and frees it.
                    activity.findViewById(2131362750).setVisibility(View.INVISIBLE);
                    activity.findViewById(2131362438).setVisibility(View.GONE);
                    // The icon gets a fixed drawable and is then hidden, so it holds that image if
                    // it is shown again without being set.
                    activity.iconView1.setImageResource(2131231186);
                    activity.iconView1.setVisibility(View.GONE);
                    Toast.makeText(activity, "Removed", Toast.LENGTH_LONG).show();
                }
                return true;
            }
            case 1: {
                ExoPlayer player = activity.player2;
                if (player != null) {
                    player.stop();
                    activity.player2.release();
                    activity.playerView2.setVisibility(View.GONE);
                    activity.emptyView2.setVisibility(View.VISIBLE);
                    activity.findViewById(2131362752).setVisibility(View.INVISIBLE);
                    activity.findViewById(2131362440).setVisibility(View.GONE);
                    activity.iconView2.setImageResource(2131231186);
                    activity.iconView2.setVisibility(View.GONE);
                    Toast.makeText(activity, "Removed", Toast.LENGTH_LONG).show();
                }
                return true;
            }
            case 2: {
                ExoPlayer player = activity.player3;
                if (player != null) {
                    player.stop();
                    activity.player3.release();
                    activity.playerView3.setVisibility(View.GONE);
                    activity.emptyView3.setVisibility(View.VISIBLE);
                    activity.findViewById(2131362751).setVisibility(View.INVISIBLE);
                    activity.findViewById(2131362439).setVisibility(View.GONE);
                    activity.iconView3.setImageResource(2131231186);
                    activity.iconView3.setVisibility(View.GONE);
                    Toast.makeText(activity, "Removed", Toast.LENGTH_LONG).show();
                }
                return true;
            }
            // Every kind from 3 upward acts on screen four.
            default: {
                ExoPlayer player = activity.player4;
                if (player != null) {
                    player.stop();
                    activity.player4.release();
                    activity.playerView4.setVisibility(View.GONE);
                    activity.emptyView4.setVisibility(View.VISIBLE);
                    activity.findViewById(2131362749).setVisibility(View.INVISIBLE);
                    activity.findViewById(2131362437).setVisibility(View.GONE);
                    activity.iconView4.setImageResource(2131231186);
                    activity.iconView4.setVisibility(View.GONE);
                    Toast.makeText(activity, "Removed", Toast.LENGTH_LONG).show();
                }
                return true;
            }
        }
    }
}
