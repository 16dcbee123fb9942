package com.norronex.dana.util;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.norronex.dana.activity.DownloadService;

import java.io.File;

import app.model.DownloadItem;
import okhttp3.MultipartBody;

/**
 * One class for several roles, picked by tag; the app's role (tag 25): the request forms it
 * posts. actionForm, itemForm and accountForm build the multipart form of an Xtream-Codes-style
 * player_api.php (username, password, action and one extra key); panelForm builds the form of the
 * app's own panel, whose single part "data" is the Base64 of a JSON object naming the
 * helper_name; addDownload queues a movie for DownloadService. callback holds the screen's
 * listener.
 */
public final class RequestHelper {
    public final int tag;
    public final Object context;
    public final Object callback;

    public RequestHelper(Context context, int tag) {
        this(context, null, tag);
    }

    public RequestHelper(Context context, Object callback, int tag) {
        this.tag = tag;
        this.context = context;
        this.callback = callback;
    }

    /** The cloud-messaging role: a Messenger over a service's binder, kept in context. */
    public RequestHelper(IBinder binder) throws RemoteException {
        this.tag = 26;
        this.callback = null;
        if (!"android.os.IMessenger".equals(binder.getInterfaceDescriptor())) {
            throw new RemoteException("Invalid interface descriptor");
        }
        this.context = new Messenger(binder);
    }

    /** A tap on row position of the screen's list, handed to the screen's callback. */
    public final void handlePosition(int position) {
        ((app.callbacks.ItemClickListener) callback).onItemClick(position);
    }

    /** player_api.php form for one action of an account. */
    public static MultipartBody actionForm(String action, String username, String password) {
        return form(username, password).addFormDataPart("action", action).build();
    }

    /** player_api.php form for one action about one item, e.g. ("get_vod_info", "vod_id", id, ...). */
    public static MultipartBody itemForm(String action, String key, String value, String username, String password) {
        return form(username, password).addFormDataPart("action", action).addFormDataPart(key, value).build();
    }

    /** player_api.php form without an action: the account check. */
    public static MultipartBody accountForm(String username, String password) {
        return form(username, password).build();
    }

    /**
     * api.php form: helper_name and the app's package, with the title, message, user id and
     * device id that the helper reads (post_report sends all four, get_device_user the device id).
     */
    public final MultipartBody panelForm(String helperName, String title, String message, String userId, String deviceId) {
        JsonObject json = new JsonObject();
        json.addProperty("helper_name", helperName);
        json.addProperty("application_id", ((Context) context).getPackageName());
        json.addProperty("report_title", title);
        json.addProperty("report_msg", message);
        json.addProperty("user_id", userId);
        json.addProperty("device_id", deviceId);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("data", new String(Base64.encode(json.toString().getBytes(), Base64.DEFAULT)));
        return builder.build();
    }

    /**
     * Queues a movie for DownloadService, which saves it in the app's files as
     * temp/{tempName}{container}.
     */
    public final void addDownload(DownloadItem item) {
        Context c = (Context) context;
        item.tempName = item.streamId + "_" + System.currentTimeMillis();
        DownloadService.items.add(item);
        DownloadService.fileNames.add(item.tempName + item.container);
        DownloadService.urls.add(item.videoUrl);
        DownloadService.folders.add(c.getExternalFilesDir("").getAbsolutePath() + File.separator + "temp");
        DownloadService.downloadList.add(item);
        c.startService(new Intent(c, DownloadService.class));
    }

    private static MultipartBody.Builder form(String username, String password) {
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("username", username).addFormDataPart("password", password);
    }
}
