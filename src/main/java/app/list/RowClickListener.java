/*
 * Dispatches a click on a list row according to kind, which the adapter sets when it builds the
 * listener. Each kind casts owner and target to one adapter/holder pair and reaches the hosting
 * activity through a controller field of the adapter. The device and account kinds start login
 * tasks, the single-stream kind opens a player, the notification and settings kinds start
 * activities or dialogs, and the episode and season kinds move the selection. position is fixed
 * when the listener is made, while several kinds also read getAdapterPosition at click time.
 */
package app.list;

import app.compat.PlaylistController;
import app.config.AppConfig;
import app.session.ApiClient;
import app.reports.ReportDialog;
import details.EpisodeViewHolder;
import details.SeasonViewHolder;
import app.listeners.ActionHandler;
import app.listeners.ActivityLoadTask;
import app.listeners.LoginResultCallback;
import app.tasks.LoginTask;
import app.loader.MultiModeTask;
import models.CardItem;
import app.models.EpisodeItem;
import app.model.GroupItem;
import app.models.LoginRequest;
import models.NotificationItem;
import app.model.SignInDevice;
import app.model.SingleStream;
import session.SettingDialog;
import app.adapter.StreamAdapter;
import app.util.Utils;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.util.Dialogs;
import com.norronex.dana.activity.NetworkSpeedActivity;
import com.norronex.dana.activity.NotificationsActivity;
import com.norronex.dana.activity.NotificationsWebActivity;
import com.norronex.dana.activity.PlayerSingleURLActivity;
import com.norronex.dana.activity.ProfileActivity;
import com.norronex.dana.activity.SettingActivity;
import com.norronex.dana.activity.SettingFormatActivity;
import com.norronex.dana.activity.SettingGeneralActivity;
import com.norronex.dana.activity.SettingMultiScreenActivity;
import com.norronex.dana.activity.SettingUIActivity;
import com.norronex.dana.activity.SignInDeviceActivity;
import com.norronex.dana.activity.UI.SingleStreamActivity;
import com.norronex.dana.activity.UsersListActivity;

import java.util.List;

public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;
    public final Object target;

    /**
     * Takes a ViewHolder target. The other constructor takes an Object target with position and
     * target in swapped order, and Java chooses between them by argument types.
     */
    public RowClickListener(RecyclerView.Adapter owner, int position, RecyclerView.ViewHolder target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MediaListAdapter adapter = ((MediaListAdapter) owner);
                DeviceViewHolder holder = (DeviceViewHolder) target;
                PlaylistController controller = (PlaylistController) adapter.host;
                SignInDevice signInDevice = (SignInDevice) adapter.items.get(holder.getAdapterPosition());
                SignInDeviceActivity signInDeviceActivity = (SignInDeviceActivity) controller.activity;
                // The device to log in with comes from the activity's own devices list, at the
                // position captured when the row was bound.
                SignInDevice device = (SignInDevice) signInDeviceActivity.devices.get(position);
                if (Utils.isNetworkAvailable(signInDeviceActivity)) {
                    LoginResultCallback listener = new LoginResultCallback(signInDeviceActivity, device, 1);
                    String key = device.url;
                    // LoginTask gets the device url and a form body built from the device id and
                    // password; LoginResultCallback in mode 1 receives the result.
                    okhttp3.RequestBody params = RequestHelper.accountForm(device.deviceId, device.password);
                    new LoginTask(listener, key, params).execute();
                } else {
                    // Without a network only a short toast shows, and no task runs.
                    Toast.makeText(signInDeviceActivity, signInDeviceActivity.getString(2131886197), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                EpgAdapter epgAdapter = (EpgAdapter) owner;
                ChannelViewHolder viewHolder = (ChannelViewHolder) target;
                try {
                    PlaylistController notificationsController = (PlaylistController) epgAdapter.callback;
                    NotificationItem notification = (NotificationItem) epgAdapter.items.get(position);
                    int adapterPosition = viewHolder.getAdapterPosition();
                    NotificationsActivity notificationsActivity = (NotificationsActivity) notificationsController.activity;
                    // The Intent carries no extras, so the chosen row reaches shared state only
                    // through this static field, which is set before the activity starts.
                    AppConfig.notificationPosition = adapterPosition;
                    notificationsActivity.startActivity(new Intent(notificationsActivity, NotificationsWebActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                CardAdapter cardAdapter = ((CardAdapter) owner);
                SettingActivity settingActivity = (SettingActivity) cardAdapter.playlistController.activity;
                // The card comes from the activity's items list at the bound position. Its name is
                // compared with localized strings in order and the first match wins; a null or
                // unmatched name does nothing.
                CardItem card = settingActivity.items.get(position);
                String name = card.name;
                if (name != null) {
                    if (name.equals(settingActivity.getResources().getString(2131886519))) {
                        // Opens the system Wi-Fi settings screen.
                        settingActivity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                    else if (name.equals(settingActivity.getResources().getString(2131886482))) {
                        Intent intent = new Intent(settingActivity, SettingFormatActivity.class);
                        settingActivity.startActivity(intent);
                    }
                    else if (name.equals(settingActivity.getResources().getString(2131886434))) {
                        settingActivity.startActivity(new Intent(settingActivity, NotificationsActivity.class));
                    }
                    else if (name.equals(settingActivity.getResources().getString(2131886450))) {
                        try {
                            Intent intent = new Intent();
                            // On API 26 and above, the app-notification settings screen takes the
                            // package as an extra. Older releases lack that action, so they open
                            // the app's details screen through a package: URI.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, settingActivity.getPackageName());
                            } else {
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + settingActivity.getPackageName()));
                            }
                            settingActivity.startActivity(intent);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else if (name.equals(settingActivity.getResources().getString(2131886154))) {
                        // The task runs only when the shown size text is not exactly "0 MB": "12
                        // MB" runs ActivityLoadTask mode 3, while "0 MB" skips it.
                        if (!settingActivity.cacheSize.equals("0 MB")) {
                            new ActivityLoadTask(settingActivity, 3).execute();
                        }
                    }
                    else if (name.equals(settingActivity.getResources().getString(2131886115))) {
                        // Only the constructor call is used; no reference is kept and no show call
                        // follows.
                        new SettingDialog(settingActivity);
                    }
                    else if (name.equals(settingActivity.getResources().getString(2131886452))) {
                        settingActivity.startActivity(new Intent(settingActivity, ProfileActivity.class));
                    }
                    else if (name.equals(settingActivity.getResources().getString(2131886479))) {
                        settingActivity.startActivity(new Intent(settingActivity, NetworkSpeedActivity.class));
                    }
                    else if (name.equals(settingActivity.getResources().getString(2131886428))) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingMultiScreenActivity.class));
                    }
                    else if (name.equals(settingActivity.getResources().getString(2131886282))) {
                        // The report dialog gets the same localized string that the card name
                        // matched.
                        new ReportDialog(settingActivity).show(settingActivity.getString(2131886282));
                    }
                    else if (name.equals(settingActivity.getResources().getString(2131886289))) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingGeneralActivity.class));
                    }
                    else if (name.equals(settingActivity.getResources().getString(2131886505))) {
                        settingActivity.startActivity(new Intent(settingActivity, SettingUIActivity.class));
                    }
                }
                break;
            case 3:
                StreamAdapter streamAdapter = (StreamAdapter) owner;
                InfoViewHolder infoHolder = (InfoViewHolder) target;
                PlaylistController streamController = (PlaylistController) streamAdapter.host;
                SingleStream singleStream = (SingleStream) ((List) streamAdapter.items).get(infoHolder.getAdapterPosition());
                SingleStreamActivity singleStreamActivity = (SingleStreamActivity) streamController.activity;
                // The network is checked before any state changes, so an offline click leaves the
                // saved login type alone.
                if (Utils.isNetworkAvailable(singleStreamActivity)) {
                    ActionHandler actionHandler = new ActionHandler(singleStreamActivity, 15);
                    // login_type is stored as single_stream before the player starts. apply
                    // updates the in-memory preferences at once and writes to disk in the
                    // background, so readers in this process see the new value immediately.
                    SharedPreferences.Editor prefs = singleStreamActivity.getSharedPreferences("setting_streambox", Context.MODE_PRIVATE).edit();
                    prefs.putString("login_type", "single_stream");
                    prefs.apply();
                    Intent intent = new Intent(singleStreamActivity, PlayerSingleURLActivity.class);
                    // Title and URL come from the activity's streams list at the bound position,
                    // not from the adapter's items.
                    intent.putExtra("channel_title", ((SingleStream) singleStreamActivity.streams.get(position)).title);
                    intent.putExtra("channel_url", ((SingleStream) singleStreamActivity.streams.get(position)).url);
                    singleStreamActivity.startActivity(intent);
                } else {
                    Dialogs.toast(singleStreamActivity, singleStreamActivity.getString(2131886197), Toast.LENGTH_SHORT);
                }
                break;
            case 4:
                StreamAdapter accountAdapter = (StreamAdapter) owner;
                SummaryViewHolder summaryHolder = (SummaryViewHolder) target;
                PlaylistController accountsController = (PlaylistController) accountAdapter.host;
                LoginRequest user = (LoginRequest) ((List) accountAdapter.items).get(summaryHolder.getAdapterPosition());
                UsersListActivity usersListActivity = (UsersListActivity) accountsController.activity;
                // The bound position is checked against the activity's users list. For example,
                // with 3 users, position 3 shows the out-of-bounds toast instead of throwing.
                if (position >= 0 && position < usersListActivity.users.size()) {
                    // xui and stream accounts log in with username and password through LoginTask
                    // and callback mode 3. Playlist accounts load the account url through
                    // MultiModeTask with callback mode 2. Any other type does nothing.
                    if (((LoginRequest) usersListActivity.users.get(position)).type.equals("xui") ||
                            ((LoginRequest) usersListActivity.users.get(position)).type.equals("stream")) {
                        LoginRequest selectedUser = (LoginRequest) usersListActivity.users.get(position);
                        if (Utils.isNetworkAvailable(usersListActivity)) {
                            LoginResultCallback signInListener = new LoginResultCallback(usersListActivity, selectedUser, 3);
                            String cacheKey = selectedUser.url;
                            okhttp3.RequestBody requestParams = RequestHelper.accountForm(selectedUser.username, selectedUser.password);
                            new LoginTask(signInListener, cacheKey, requestParams).execute();
                        } else {
                            Dialogs.toast(usersListActivity, usersListActivity.getString(2131886197), Toast.LENGTH_SHORT);
                        }
                    }
                    else if (((LoginRequest) usersListActivity.users.get(position)).type.equals("playlist")) {
                        String username = ((LoginRequest) usersListActivity.users.get(position)).name;
                        String m3uUrl = ((LoginRequest) usersListActivity.users.get(position)).url;
                        if (Utils.isNetworkAvailable(usersListActivity)) {
                            // The isTv flag on this path is always false.
                            Boolean isTv = false;
                            LoginResultCallback callback = new LoginResultCallback(usersListActivity, username, 2);
                            new MultiModeTask(usersListActivity, isTv, m3uUrl, callback).execute();
                        } else {
                            Dialogs.toast(usersListActivity, usersListActivity.getString(2131886197), Toast.LENGTH_SHORT);
                        }
                    }
                } else {
                    Dialogs.toast(usersListActivity, "Position out of bounds: " + position, Toast.LENGTH_SHORT);  // Hata mesajını ekrana göster
                }
                break;
            case 5:
                DetailsAdapter detailsAdapter = (DetailsAdapter) owner;
                EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) target;
                try {
                    // Here the controller's activity field holds an ApiClient, whose store is the
                    // controller to notify. The inner try keeps a failed select from skipping
                    // setSelectedIndex below.
                    PlaylistController episodesController = (PlaylistController) detailsAdapter.listener;
                    EpisodeItem episode = (EpisodeItem) detailsAdapter.items.get(position);
                    int adapterPosition = episodeViewHolder.getAdapterPosition();
                    ApiClient detailsHost = (ApiClient) episodesController.activity;
                    try {
                        ((PlaylistController) detailsHost.store).select(adapterPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The adapter's own highlight uses the holder's adapter position, read again
                    // at this point.
                    detailsAdapter.setSelectedIndex(episodeViewHolder.getAdapterPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                DetailsAdapter seasonsAdapter = (DetailsAdapter) owner;
                SeasonViewHolder seasonViewHolder = (SeasonViewHolder) target;
                try {
                    // Seasons notify the controller directly, then highlight the same adapter
                    // position. Any exception, including a failed controller cast, is printed and
                    // ignored.
                    PlaylistController seasonsController = (PlaylistController) seasonsAdapter.listener;
                    GroupItem season = (GroupItem) seasonsAdapter.items.get(position);
                    seasonsController.select(seasonViewHolder.getAdapterPosition());
                    seasonsAdapter.setSelectedIndex(seasonViewHolder.getAdapterPosition());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Takes an Object target; each kind still casts it to that kind's holder class when clicked.
     */
    public RowClickListener(RecyclerView.Adapter owner, Object target, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.position = position;
    }
}
