/*
 * One View.OnClickListener serves many screens: the constructor fixes an integer action and two
 * untyped objects, and onClick casts host and payload to the types that action expects. Adapter
 * cases mostly read the holder's adapter position and pass it to a listener stored on the adapter,
 * so the tapped row index becomes the callback argument. Other cases save a setting and swap
 * views, toggle password masking, or start another activity. An instance keeps no state beyond the
 * three final fields, and a host or payload of the wrong type for its action fails with
 * ClassCastException only when the view is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.norronex.dana.activity.AddPlaylistActivity;
import com.norronex.dana.activity.AddSingleURLActivity;
import com.norronex.dana.activity.DetailsMovieActivity;
import com.norronex.dana.activity.DetailsSeriesActivity;
import com.norronex.dana.activity.DownloadActivity;
import com.norronex.dana.activity.PlayerDownloadActivity;
import com.norronex.dana.activity.SelectPlayerActivity;
import com.norronex.dana.activity.SettingFormatActivity;
import com.norronex.dana.activity.SettingMultiScreenActivity;
import com.norronex.dana.activity.SignInActivity;
import com.norronex.dana.activity.SignInDeviceActivity;
import com.norronex.dana.activity.SubscriptionActivity;
import com.norronex.dana.activity.UsersListActivity;
import com.norronex.dana.activity.WebActivity;

import app.adapters.BaseListAdapter;
import app.callbacks.DialogListener;
import app.config.AppConfig;
import app.compat.PlaylistController;
import app.list.DetailsAdapter;
import app.list.DownloadAdapter;
import app.list.ChannelPanelHolder;
import app.list.DownloadViewHolder;
import app.list.EpisodeHolder;
import app.list.FocusableListAdapter;
import app.list.IconViewHolder;
import app.list.MovieSelectListener;
import app.list.LinearItemViewHolder;
import app.list.SeriesHolder;
import app.list.MediaListAdapter;
import app.list.MovieAdapter;
import app.list.MovieViewHolder;
import app.list.OptionViewHolder;
import app.list.SeriesSelectListener;
import app.list.ChannelSelectListener;
import app.list.EpgAdapter;
import app.list.StreamViewHolder;
import app.list.ThumbnailViewHolder;
import app.model.CategoryItem;
import app.model.GroupItem;
import app.model.MovieItem;
import app.models.DnsItem;
import app.model.DownloadItem;
import app.models.EpisodeItem;
import app.model.FavoriteItem;
import app.models.PlayerItem;
import app.models.SeasonItem;
import app.model.Channel;
import app.player.SourceHolder;
import app.session.ApiClient;
import app.tasks.DelayedAction;
import app.reports.ReportDialog;

import java.util.ArrayList;
import java.util.List;

// Click handler shared by several screens; action selects what host and payload are.
public final class ActionClickListener implements View.OnClickListener{
    /**
     * Selector for the switch in onClick; it decides how host and payload are cast, so whoever
     * builds the listener must pair it with objects of the matching types.
     */
    public final int action;
    /**
     * Host is the activity, adapter or handler that owns the clicked view; payload is the
     * per-click object, such as a view holder, checkbox, image, category or Context.
     */
    public final Object host;
    public final Object payload;

    /**
     * Stores the values as given with no checks, so any type mismatch surfaces only inside
     * onClick.
     */
    public ActionClickListener(Object host, int action, Object payload) {
        this.action = action;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // Values 0 to 15 are explicit cases; any other value falls to default, which treats host
        // as an ActionHandler holding a dialog and payload as a Context.
        switch (action) {
            // Opens a report dialog whose subject is the series name after a fixed prefix; a
            // series named Foo gives "Series - Foo".
            case 0: {
                DetailsSeriesActivity activity = (DetailsSeriesActivity) host;
                Channel series = (Channel) payload;
                new ReportDialog(activity).show("Series - " + series.name);
                break;
            }
            // Saves the activity's chosen live format through the ApiClient payload, swaps two
            // views (one hidden, one shown), then after 500 ms runs DelayedAction with code 15 on
            // the activity.
            case 1: {
                SettingFormatActivity activity = (SettingFormatActivity) host;
                ((ApiClient) payload).setLiveFormat(activity.liveFormat);
                activity.findViewById(2131362694).setVisibility(View.GONE);
                activity.findViewById(2131362425).setVisibility(View.VISIBLE);
                // Handler() with no argument binds to the looper of the calling thread, which for
                // a click callback is the UI thread, so the delayed action runs there.
                new Handler().postDelayed(new DelayedAction(15, activity), 500L);
                break;
            }
            // Same flow as case 1, but the value saved is the checkbox state under "is_screen",
            // and the delayed action uses code 17.
            case 2: {
                SettingMultiScreenActivity activity = (SettingMultiScreenActivity) host;
                CompoundButton button = (CheckBox) payload;
                ApiClient settings = activity.settings;
                // CompoundButton toggles itself before the click listener runs, so this reads the
                // new checked state, and that is what gets stored.
                boolean checked = button.isChecked();
                ((SharedPreferences.Editor) settings.store).putBoolean("is_screen", checked);
                ((SharedPreferences.Editor) settings.store).apply();
                activity.findViewById(2131362694).setVisibility(View.GONE);
                activity.findViewById(2131362425).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new DelayedAction(17, activity), 500L);
                break;
            }
            // Flips the password visibility flag, then picks both the icon and the transformation
            // from the new value: true shows the text through HideReturnsTransformationMethod,
            // false masks it again.
            case 3: {
                SignInActivity activity = (SignInActivity) host;
                ImageView toggle = (ImageView) payload;
                // The chained assignment stores the toggled value on the activity and keeps a
                // local copy for the icon choice.
                Boolean visible = activity.passwordVisible = !activity.passwordVisible;
                toggle.setImageResource(Boolean.TRUE.equals(visible) ? 2131231124 : 2131231125);
                activity.passwordInput.setTransformationMethod(Boolean.TRUE.equals(activity.passwordVisible)
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                break;
            }
            // Shows a short toast with the movie title at the holder position, read from the
            // DialogListener's items rather than the adapter's list, so the two lists must be in
            // the same order.
            case 4: {
                EpgAdapter adapter = (EpgAdapter) host;
                ThumbnailViewHolder holder = (ThumbnailViewHolder) payload;
                DialogListener listener = (DialogListener) adapter.callback;
                MovieItem item = (MovieItem) adapter.items.get(holder.getAdapterPosition());
                int position = holder.getAdapterPosition();
                DetailsMovieActivity activity = (DetailsMovieActivity) listener.host;
                ArrayList list = (ArrayList) listener.items;
                Toast.makeText(activity, ((MovieItem) list.get(position)).title, Toast.LENGTH_SHORT).show();
                break;
            }
            // Reports the index of the first entry in allItems whose name equals the tapped
            // category's name; with names A, B, C and a tap on C, selected becomes 2.
            case 5: {
                FocusableListAdapter adapter = (FocusableListAdapter) host;
                CategoryItem category = (CategoryItem) payload;
                String name = category.name;
                // Stays 0 when no name matches, so an unmatched tap selects the first category.
                int selected = 0;
                int index = 0;
                while (true) {
                    // The whole list: the tapped row may come from a name-filtered list.
                    List items = adapter.allItems;
                    if (index >= items.size()) {
                        break;
                    }
                    if (name.equals(((CategoryItem) items.get(index)).name)) {
                        selected = index;
                        break;
                    }
                    index++;
                }
                adapter.indexListener.onIndexSelected(selected);
                break;
            }
            // Shows the DNS container only when row 0 is tapped and hides it for any other row,
            // then redraws the activity's DNS adapter with the tapped row as its selection.
            case 6: {
                DetailsAdapter adapter = (DetailsAdapter) host;
                IconViewHolder holder = (IconViewHolder) payload;
                PlaylistController listener = (PlaylistController) adapter.host;
                int position = holder.getAdapterPosition();
                DnsItem item = (DnsItem) adapter.items.get(position);
                int selected = holder.getAdapterPosition();
                SignInActivity activity = (SignInActivity) listener.activity;
                activity.dnsContainer.setVisibility(selected == 0 ? View.VISIBLE : View.GONE);
                DetailsAdapter dnsAdapter = activity.dnsAdapter;
                // Marks a selection and records its position before the redraw, so it
                // shows the new choice.
                dnsAdapter.isTv = Boolean.TRUE;
                dnsAdapter.selectedIndex = selected;
                dnsAdapter.notifyDataSetChanged();
                break;
            }
            // Opens the download player for the tapped download, passing its title and file path
            // as "channel_title" and "channel_url".
            case 7: {
                DownloadAdapter adapter = (DownloadAdapter) host;
                DownloadViewHolder holder = (DownloadViewHolder) payload;
                int position = holder.getAdapterPosition();
                DownloadItem item = (DownloadItem) adapter.items.get(position);
                int selected = holder.getAdapterPosition();
                ActionHandler listener = adapter.callback;
                // listener.target is cast to DownloadActivity and serves both as the Intent
                // context and as the source of the downloads list.
                Intent intent = new Intent((DownloadActivity) listener.target, PlayerDownloadActivity.class);
                // Title and file path come from the activity's downloads at the holder position,
                // which must match the adapter's order.
                intent.putExtra("channel_title", ((DownloadActivity) listener.target).downloads.get(selected).title);
                intent.putExtra("channel_url", ((DownloadActivity) listener.target).downloads.get(selected).filePath);
                ((DownloadActivity) listener.target).startActivity(intent);
                break;
            }
            // Forwards the tapped row position to the activity's onItemClick.
            case 8: {
                MediaListAdapter adapter = (MediaListAdapter) host;
                MovieViewHolder holder = (MovieViewHolder) payload;
                EpisodeSelectListener listener = (EpisodeSelectListener) adapter.activity;
                int position = holder.getAdapterPosition();
                EpisodeItem item = (EpisodeItem) adapter.items.get(position);
                int selected = holder.getAdapterPosition();
                listener.onItemClick(selected);
                break;
            }
            // Passes the tapped position to whatever ChannelSelectListener the adapter holds,
            // through onPosition.
            case 9: {
                BaseListAdapter adapter = (BaseListAdapter) host;
                LinearItemViewHolder holder = (LinearItemViewHolder) payload;
                ChannelSelectListener listener = (ChannelSelectListener) adapter.listener;
                GroupItem item = (GroupItem) ((List) adapter.items).get(holder.getAdapterPosition());
                listener.onPosition(holder.getAdapterPosition());
                break;
            }
            // Calls onAction with the tapped position on the adapter's MovieSelectListener.
            case 10: {
                MovieAdapter adapter = (MovieAdapter) host;
                StreamViewHolder holder = (StreamViewHolder) payload;
                MovieSelectListener listener = (MovieSelectListener) adapter.listener;
                int position = holder.getAdapterPosition();
                FavoriteItem item = (FavoriteItem) adapter.items.get(position);
                listener.onAction(holder.getAdapterPosition());
                break;
            }
            // Sends the tapped position to PlaylistController.select.
            case 11: {
                BaseListAdapter adapter = (BaseListAdapter) host;
                ChannelPanelHolder holder = (ChannelPanelHolder) payload;
                PlaylistController listener = (PlaylistController) adapter.listener;
                GroupItem item = (GroupItem) ((List) adapter.items).get(holder.getAdapterPosition());
                listener.select(holder.getAdapterPosition());
                break;
            }
            // Does nothing for rows whose season id is the string "0". Any other row sets the
            // activity's seasonId from seasonList at the same index, starts loading episodes and
            // marks the row selected.
            case 12: {
                DetailsAdapter adapter = (DetailsAdapter) host;
                EpisodeHolder holder = (EpisodeHolder) payload;
                int position = holder.getAdapterPosition();
                List items = adapter.items;
                // The check reads the adapter's items, but the id applied below comes from
                // activity.seasonList, so both lists must share one order.
                if (!((SeasonItem) items.get(position)).id.equals("0")) {
                    EpisodeSelectListener listener = (EpisodeSelectListener) adapter.listener;
                    SeasonItem season = (SeasonItem) items.get(holder.getAdapterPosition());
                    int selected = holder.getAdapterPosition();
                    DetailsSeriesActivity activity = listener.activity;
                    activity.seasonId = ((SeasonItem) activity.seasonList.get(selected)).id;
                    activity.loadEpisodes();
                    // Selection is updated after loadEpisodes is started, and the redraw shows the
                    // highlight.
                    adapter.setSelectedIndex(holder.getAdapterPosition());
                }
                break;
            }
            // Routes a menu choice by comparing the tapped name with localized strings. Two
            // entries open SignInActivity with "from" set to "xtream" or "stream", and four more
            // open their screens with an empty "from"; all six use CLEAR_TOP and close the
            // selector. Two others open on top and leave the selector open, and a name matching
            // none of these does nothing.
            case 13: {
                EpgAdapter adapter = (EpgAdapter) host;
                OptionViewHolder holder = (OptionViewHolder) payload;
                DialogListener listener = (DialogListener) adapter.callback;
                PlayerItem item = (PlayerItem) adapter.items.get(holder.getAdapterPosition());
                int position = holder.getAdapterPosition();
                SelectPlayerActivity activity = (SelectPlayerActivity) listener.host;
                ArrayList list = (ArrayList) listener.items;
                // The name comes from the DialogListener's list at the holder position, not from
                // the adapter item read just above.
                String name = ((PlayerItem) list.get(position)).name;
                Intent intent;
                String from;
                if (name.equals(activity.getString(2131886310))) {
                    intent = new Intent(activity, SignInActivity.class);
                    // CLEAR_TOP: an existing instance of the target is brought forward and
                    // activities above it are closed.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    from = "xtream";
                    intent.putExtra("from", from);
                } else if (!name.equals(activity.getString(2131886080))) {
                    if (name.equals(activity.getString(2131886329))) {
                        intent = new Intent(activity, AddPlaylistActivity.class);
                    } else if (name.equals(activity.getString(2131886309))) {
                        intent = new Intent(activity, SignInDeviceActivity.class);
                    } else if (name.equals(activity.getString(2131886446))) {
                        intent = new Intent(activity, AddSingleURLActivity.class);
                    } else {
                        if (!name.equals(activity.getString(2131886300))) {
                            // These screens open on top without closing the selector
                            Intent screenIntent;
                            if (name.equals(activity.getString(2131886081))) {
                                screenIntent = new Intent(activity, DownloadActivity.class);
                            } else {
                                if (!name.equals(activity.getString(2131886082))) {
                                    // An unmatched name returns here, before any activity is
                                    // started or finished.
                                    return;
                                }
                                screenIntent = new Intent(activity, SubscriptionActivity.class);
                            }
                            activity.startActivity(screenIntent);
                            return;
                        }
                        intent = new Intent(activity, UsersListActivity.class);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "");
                } else {
                    intent = new Intent(activity, SignInActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    from = "stream";
                    intent.putExtra("from", from);
                }
                // Only the six CLEAR_TOP branches reach this point; finish closes the selector
                // once the new screen has been started.
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            // Forwards the tapped position to SeriesSelectListener.onPositionSelected.
            case 14: {
                MovieAdapter adapter = (MovieAdapter) host;
                SeriesHolder holder = (SeriesHolder) payload;
                SeriesSelectListener listener = (SeriesSelectListener) adapter.listener;
                int position = holder.getAdapterPosition();
                Channel item = (Channel) adapter.items.get(position);
                listener.onPositionSelected(holder.getAdapterPosition());
                break;
            }
            // Same forward to PlaylistController.select as case 11, but taken from a
            // DetailsAdapter with SourceHolder rows.
            case 15: {
                DetailsAdapter adapter = (DetailsAdapter) host;
                SourceHolder holder = (SourceHolder) payload;
                PlaylistController listener = (PlaylistController) adapter.listener;
                int position = holder.getAdapterPosition();
                GroupItem item = (GroupItem) adapter.items.get(position);
                listener.select(holder.getAdapterPosition());
                break;
            }
            // Any action outside 0 to 15 closes the handler's dialog if it is showing, then opens
            // AppConfig.linkUrl. In "external" mode that is an ACTION_VIEW intent handled by
            // another app; otherwise the URL and title go to WebActivity as extras.
            default: {
                ActionHandler dialogHolder = (ActionHandler) host;
                Context context = (Context) payload;
                Dialog dialog = (Dialog) dialogHolder.target;
                // The null and isShowing checks let the click work when no dialog was ever shown,
                // or when it was already closed.
                if (dialog != null && dialog.isShowing()) {
                    ((Dialog) dialogHolder.target).dismiss();
                }
                // Only the exact string "external" leaves the app; every other mode uses the
                // in-app WebActivity.
                if (AppConfig.linkOpenMode.equals("external")) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.linkUrl)));
                } else {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("web_url", AppConfig.linkUrl);
                    intent.putExtra("page_title", AppConfig.linkTitle);
                    context.startActivity(intent, null);
                }
                break;
            }
        }
    }
}
