/*
 * Handles login outcomes for three screens; the action code decides how target is cast.
 * refreshView shows the progress dialog before a request, and for GetActivity it first wipes any
 * logged-in session. The list form of onLoginResult saves a returned playlist as JSON and opens
 * PlaylistActivity. The detailed form saves server and account details, the login type and the
 * live format, resets saved state and session counters, then goes home. data carries the user or
 * device being signed in and is cast to a different type for each action.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.norronex.dana.util.Dialogs;
import com.norronex.dana.R;
import com.norronex.dana.activity.GetActivity;
import com.norronex.dana.activity.SignInDeviceActivity;
import com.norronex.dana.activity.UI.PlaylistActivity;
import com.norronex.dana.activity.UsersListActivity;

import android.content.Intent;

import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import app.core.BaseActivity;

import app.session.ActivitySession;

import app.config.AppConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.models.LoginRequest;
import app.model.SignInDevice;

import app.util.Utils;

import app.callbacks.ChannelResultListener;
import app.interfaces.LoginResultListener;

public final class LoginResultCallback implements ChannelResultListener, LoginResultListener {
    // 0: GetActivity, 1: SignInDeviceActivity, otherwise UsersListActivity
    public final int action;

    public final BaseActivity target;

    /**
     * Cast to a String user on the playlist paths, to a SignInDevice for action 1 on the detailed
     * path, and to a LoginRequest otherwise.
     */
    public final Object data;

    public LoginResultCallback(BaseActivity baseActivity, Object data, int action) {
        this.action = action;
        this.target = baseActivity;
        this.data = data;
    }

    @Override
    public final void refreshView() {
        // Action 2 and any unknown code both show the UsersListActivity dialog; target must really
        // be of the cast type, or a ClassCastException is thrown.
        switch (this.action) {
            case 0:
                GetActivity getActivity = (GetActivity) this.target;
                getActivity.progressDialog.show();
                // When a user is already logged in, the session, the database and the login flag
                // are cleared before the new login; otherwise only the dialog is shown.
                if (getActivity.prefsManager.isLoggedIn()) {
                    new ActivitySession(getActivity).clear();
                    getActivity.dbHelper.clearAll();
                    getActivity.prefsManager.logout();
                    return;
                }
                return;
            case 1:
                ((SignInDeviceActivity) this.target).progressDialog.show();
                return;
            case 2:
                ((UsersListActivity) this.target).progressDialog.show();
                return;
            default:
                ((UsersListActivity) this.target).progressDialog.show();
        }
    }

    @Override
    public final void onLoginResult(String result, ArrayList items) {
        Intent intent;
        // Only action 0 is treated as GetActivity here; any other code is handled as
        // UsersListActivity.
        switch (this.action) {
            case 0:
                GetActivity getActivity = (GetActivity) this.target;
                Object user = this.data;
                getActivity.progressDialog.dismiss();
                // The dialog is dismissed before the finishing check, so it closes even when the
                // result is then ignored.
                if (!getActivity.isFinishing()) {
                    // Result "1" with an empty list shows a not-found toast; any result other than
                    // "1" shows a generic error toast.
                    if (result.equals("1")) {
                        if (items.isEmpty()) {
                            Toast.makeText(getActivity, getActivity.getString(R.string.error_data_not_found), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // store the playlist as json
                        SharedPreferences.Editor edit = getActivity.getSharedPreferences("json_streambox", Context.MODE_PRIVATE).edit();
                        GsonBuilder builder = new GsonBuilder();
                        Gson mapper = builder.create();
                        // items.getClass() gives the raw ArrayList type, so no element type is
                        // given and Gson writes each element using its own runtime class.
                        Class cls = items.getClass();
                        StringWriter stringWriter = new StringWriter();
                        try {
                            // newJsonWriter declares IOException, which the catch rethrows as the
                            // unchecked JsonIOException.
                            mapper.toJson(items, cls, mapper.newJsonWriter(stringWriter));
                            // The whole list is stored as one string under json_playlist in the
                            // json_streambox preferences; apply writes it in the background
                            // without waiting.
                            edit.putString("json_playlist", stringWriter.toString());
                            edit.apply();
                            Toast.makeText(getActivity, "Login successfully.", Toast.LENGTH_SHORT).show();
                            // The login type "playlist" and the current user are saved before
                            // PlaylistActivity is started.
                            getActivity.prefsManager.setLoginType("playlist");
                            getActivity.prefsManager.setCurrentUser((String) user);
                            intent = new Intent(getActivity, PlaylistActivity.class);
                            // CLEAR_TOP clears the activities above the playlist screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            getActivity.startActivity(intent);
                            // finish removes the login screen, so pressing back does not return to
                            // it.
                            getActivity.finish();
                            return;
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        }
                    }
                    Dialogs.toast(getActivity, getActivity.getString(R.string.error_something), Toast.LENGTH_SHORT);
                    return;
                }
                return;
            default:
                // Same steps as action 0, with UsersListActivity as the screen and the String in
                // data as the current user.
                UsersListActivity usersListActivity = (UsersListActivity) this.target;
                Object selectedUser = this.data;
                usersListActivity.progressDialog.dismiss();
                if (!usersListActivity.isFinishing()) {
                    if (result.equals("1")) {
                        if (items.isEmpty()) {
                            Toast.makeText(usersListActivity, usersListActivity.getString(R.string.error_data_not_found), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // store the playlist as json
                        SharedPreferences.Editor edit = usersListActivity.getSharedPreferences("json_streambox", Context.MODE_PRIVATE).edit();
                        GsonBuilder builder = new GsonBuilder();
                        Gson mapper = builder.create();
                        Class cls = items.getClass();
                        StringWriter stringWriter = new StringWriter();
                        try {
                            mapper.toJson(items, cls, mapper.newJsonWriter(stringWriter));
                            edit.putString("json_playlist", stringWriter.toString());
                            edit.apply();
                            Toast.makeText(usersListActivity, "Login successfully.", Toast.LENGTH_SHORT).show();
                            usersListActivity.prefsManager.setLoginType("playlist");
                            usersListActivity.prefsManager.setCurrentUser((String) selectedUser);
                            intent = new Intent(usersListActivity, PlaylistActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            usersListActivity.startActivity(intent);
                            usersListActivity.finish();
                            return;
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        }
                    }
                    Dialogs.toast(usersListActivity, usersListActivity.getString(R.string.error_something), Toast.LENGTH_SHORT);
                }
                return;
        }
    }

    @Override
    public final void onLoginResult(String result, String username, String password, String message, int auth,
                        String status, String expDate, String isTrial, String activeCons, String createdAt, String maxConnections,
                        String allowedOutputFormats, boolean xui, String version, int revision, String url, String port, String httpsPort,
                        String serverProtocol, String rtmpPort, int timestampNow, String timeNow, String timezone) {
        // Action 1 is the device sign-in screen with a SignInDevice in data; any other code is
        // treated as UsersListActivity with a LoginRequest.
        switch (this.action) {
            case 1:
                SignInDeviceActivity signInDeviceActivity = (SignInDeviceActivity) this.target;
                Object device = this.data;
                signInDeviceActivity.progressDialog.dismiss();
                if (!signInDeviceActivity.isFinishing()) {
                    // Any result other than "1" shows an unauthorized toast and leaves the screen
                    // open.
                    if (!result.equals("1")) {
                        Toast.makeText(signInDeviceActivity, signInDeviceActivity.getString(R.string.error_unauthorized), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        // Both branches save the same login details and differ only in login type:
                        // "one_ui" for a device of type "xui", and "stream" for all others.
                        if (Boolean.TRUE.equals(((SignInDevice) device).type.equals("xui"))) {
                            ((SignInDeviceActivity) this.target).prefsManager.setLoginDetails(username, password, message, auth, status, expDate, isTrial, activeCons, createdAt, maxConnections, xui, version, revision, url, port, httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, timezone);
                            ((SignInDeviceActivity) this.target).prefsManager.setLoginType("one_ui");
                        } else {
                            ((SignInDeviceActivity) this.target).prefsManager.setLoginDetails(username, password, message, auth, status, expDate, isTrial, activeCons, createdAt, maxConnections, xui, version, revision, url, port, httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, timezone);
                            ((SignInDeviceActivity) this.target).prefsManager.setLoginType("stream");
                        }
                        // 0: no format given, 2: m3u8, 1: any other format
                        if (!allowedOutputFormats.isEmpty()) {
                            // For example, "m3u8,ts" contains "m3u8" and gives 2, while "ts" alone
                            // gives 1.
                            if (allowedOutputFormats.contains("m3u8")) {
                                ((SignInDeviceActivity) this.target).prefsManager.setLiveFormat(2);
                            } else {
                                ((SignInDeviceActivity) this.target).prefsManager.setLiveFormat(1);
                            }
                        } else {
                            ((SignInDeviceActivity) this.target).prefsManager.setLiveFormat(0);
                        }
                        ((SignInDeviceActivity) this.target).prefsManager.setCurrentUser(((SignInDevice) device).deviceId);
                        ((SignInDeviceActivity) this.target).prefsManager.resetLiveState();
                        ((SignInDeviceActivity) this.target).prefsManager.resetMovieState();
                        ((SignInDeviceActivity) this.target).prefsManager.resetSeriesState();
                        // These AppConfig fields are static, so resetting them here changes the
                        // values seen across the whole process.
                        AppConfig.isSessionChecked = Boolean.FALSE;
                        AppConfig.sessionCount = 0;
                        AppConfig.sessionLimit = 15;
                        Toast.makeText((SignInDeviceActivity) this.target, "Login successfully.", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // goHome runs even when saving threw, for example on a null type or null
                    // formats, because the catch only prints the stack trace.
                    Utils.goHome(signInDeviceActivity);
                    return;
                }
                return;
            default:
                UsersListActivity usersListActivity = (UsersListActivity) this.target;
                Object login = this.data;
                usersListActivity.progressDialog.dismiss();
                if (!usersListActivity.isFinishing()) {
                    // A failed result here shows a generic error toast, not the unauthorized
                    // message used for device sign-in.
                    if (result.equals("1")) {
                        try {
                            // A LoginRequest of type "xui" selects login type "one_ui"; any other
                            // type selects "stream", and the same details are saved either way.
                            if (Boolean.TRUE.equals(((LoginRequest) login).type.equals("xui"))) {
                                ((UsersListActivity) this.target).prefsManager.setLoginDetails(username, password, message, auth, status, expDate, isTrial, activeCons, createdAt, maxConnections, xui, version, revision, url, port, httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, timezone);
                                ((UsersListActivity) this.target).prefsManager.setLoginType("one_ui");
                            } else {
                                ((UsersListActivity) this.target).prefsManager.setLoginDetails(username, password, message, auth, status, expDate, isTrial, activeCons, createdAt, maxConnections, xui, version, revision, url, port, httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, timezone);
                                ((UsersListActivity) this.target).prefsManager.setLoginType("stream");
                            }
                            // 0: no format given, 2: m3u8, 1: any other format
                            if (!allowedOutputFormats.isEmpty()) {
                                if (allowedOutputFormats.contains("m3u8")) {
                                    ((UsersListActivity) this.target).prefsManager.setLiveFormat(2);
                                } else {
                                    ((UsersListActivity) this.target).prefsManager.setLiveFormat(1);
                                }
                            } else {
                                ((UsersListActivity) this.target).prefsManager.setLiveFormat(0);
                            }
                            ((UsersListActivity) this.target).prefsManager.setCurrentUser(((LoginRequest) login).username);
                            ((UsersListActivity) this.target).prefsManager.resetLiveState();
                            ((UsersListActivity) this.target).prefsManager.resetMovieState();
                            ((UsersListActivity) this.target).prefsManager.resetSeriesState();
                            AppConfig.isSessionChecked = Boolean.FALSE;
                            AppConfig.sessionCount = 0;
                            AppConfig.sessionLimit = 15;
                            Toast.makeText((UsersListActivity) this.target, "Login successfully.", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Utils.goHome(usersListActivity);
                        return;
                    }
                    Dialogs.toast(usersListActivity, usersListActivity.getString(R.string.error_something), Toast.LENGTH_SHORT);
                }
        }
    }
}
