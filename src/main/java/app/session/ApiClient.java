/*
 * Holds one of several unrelated roles in a single object, chosen by which constructor runs, with
 * the untyped fields holder, context and store reused differently for each role. The preference
 * role reads and writes the private "setting_streambox" SharedPreferences through a kept Editor,
 * and runs stored user name and password through an ActionHandler. A Firebase message role turns
 * an incoming message into a posted notification. Other roles call methods by reflection, show an
 * adult-password dialog or a list-picker dialog, build Credentials, or implement Connection by
 * queuing tasks on a TaskQueue. Each method casts the fields to the types its own role expects, so
 * a method called on an instance built for another role throws ClassCastException.
 */
package app.session;

import app.ui.DialogStyler;

import app.compat.LongTextStyle;
import app.compat.NotificationBuilder;
import app.compat.PictureStyle;
import app.compat.PlaylistController;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.list.DetailsAdapter;

import app.auth.Credentials;
import app.auth.ResultCode;

import app.messaging.ImageDownloader;
import app.messaging.ResourceUtils;

import app.window.WindowHelper;

import app.listeners.ActionHandler;
import app.listeners.NotificationHelper;

import app.transport.PayloadDecoder;
import app.transport.StreamAttributes;
import app.transport.StreamHeaders;
import app.transport.StreamStatus;

import app.stream.Connection;
import app.stream.InboundBuffer;
import app.stream.ListenerBridge;
import app.stream.ListenerTaskQueue;
import app.stream.Mapper;
import app.stream.SessionState;
import app.stream.Step;
import app.stream.StreamListener;
import app.stream.TaskQueue;
import app.stream.Transform;
import app.stream.Wrapper;

import app.tasks.ActionTask;

import app.config.AppConfig;

import app.system.PermissionRequester;

import androidx.core.content.ContextCompat;

import app.work.ExtractionTask;

import app.concurrent.TaskAwaiter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.graphics.drawable.IconCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.NotificationParams;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;

import app.async.TaskResult;
import app.async.TaskSource;

import app.handlers.ButtonClickListener;

import app.clicklisteners.ConfirmAction;
import app.clicklisteners.DialogCloseClickListener;
import app.clicklisteners.PasswordCheckClickListener;

import app.callbacks.CallbackTask;

/**
 * The Connection methods at the end cast holder to TaskQueue and store to SessionState, which the
 * listener/state constructor sets up; other constructors leave different objects there.
 */
public final class ApiClient implements Connection {

    /**
     * Role marker set by each constructor; dismiss, isDialogShowing and showListDialog switch on
     * it, and showListDialog treats 4 apart from every other value.
     */
    public int tag;
    /**
     * Role-dependent: ActionHandler, ExecutorService, Dialog, ListenerTaskQueue, String, required
     * return Class or empty list, depending on the constructor.
     */
    public Object holder;
    /**
     * Role-dependent: SharedPreferences, Context, Activity, method name String, another ApiClient,
     * Long timestamp or a ListenerBridge.
     */
    public Object context;
    /**
     * Role-dependent: SharedPreferences.Editor, message params, ConfirmAction, SessionState,
     * parameter Class array, ResultCode or StreamHeaders.
     */
    public Object store;

    /**
     * Preference role, tag 6: every setter writes through the one Editor in store and calls
     * apply(), every getter reads the SharedPreferences in context, and holder's decrypt/encrypt
     * pair wraps the user name, password, current user and adult password.
     */
    public ApiClient(Context context) {
        this.tag = 6;
        this.holder = new ActionHandler(context, 15);
        // Android hands back one SharedPreferences object per name within a process, so all
        // preference-role instances see each other's applied writes.
        SharedPreferences sharedPreferences = context.getSharedPreferences("setting_streambox", Context.MODE_PRIVATE);
        this.context = sharedPreferences;
        // One Editor is kept for the object's life; apply() updates memory at once and writes to
        // disk in the background, so a getter right after a setter already sees the new value.
        this.store = sharedPreferences.edit();
    }

    /**
     * Tag 9 starts with an empty list and empty stream attributes, tag 8 with empty attributes
     * only; any other tag leaves all three fields null.
     */
    public ApiClient(int tag) {
        this.tag = tag;
        if (tag == 9) {
            this.holder = Collections.emptyList();
            this.context = StreamAttributes.EMPTY;
        } else if (tag == 8) {
            this.context = StreamAttributes.EMPTY;
        }
    }

    /**
     * List-picker role: showListDialog casts context to Activity, so the activity passed here must
     * still be alive when the dialog is built.
     */
    public ApiClient(int tag, Activity activity, PlaylistController controller) {
        this.tag = tag;
        this.context = activity;
        this.store = controller;
    }

    /**
     * Tag 7. Only status is null-checked; value and headers are stored as given, null included.
     */
    public ApiClient(StreamStatus status, Object value, StreamHeaders headers) {
        this.tag = 7;
        com.norronex.dana.util.Dialogs.checkNotNull(status, "status");
        this.holder = status;
        this.context = value;
        this.store = headers;
    }

    /**
     * Produces the same tag-7 instance as the three-argument constructor.
     */
    public ApiClient(StreamStatus status, Object value, StreamHeaders headers, int flags) {
        this(status, value, headers);
    }

    /**
     * Tag 10: the outer listener is wrapped in a task queue and the bridge joins that queue with
     * the transport listener. The bridge is stored on the state before the state is kept, so the
     * state already refers to the bridge when any Connection method first runs.
     */
    public ApiClient(StreamListener listener, StreamListener transportListener, SessionState state) {
        this.tag = 10;
        ListenerTaskQueue queue = new ListenerTaskQueue(listener);
        this.holder = queue;
        ListenerBridge bridge = new ListenerBridge(queue, transportListener);
        this.context = bridge;
        state.listener = bridge;
        this.store = state;
    }

    /**
     * Tag 2, used by handleNotification: holder is the executor for the image download, context
     * the Context, store the incoming message.
     */
    public ApiClient(Context context, NotificationParams message, ExecutorService executor) {
        this.tag = 2;
        this.holder = executor;
        this.context = context;
        this.store = message;
    }

    /**
     * Caller picks tag and field contents. findMethod needs (required return Class or null, method
     * name String, parameter Class array); buildCredentials needs (String, Long, ResultCode).
     */
    public ApiClient(Object first, Object second, Object third, int tag) {
        this.tag = tag;
        this.holder = first;
        this.context = second;
        this.store = third;
    }

    /**
     * Writes all 21 login values in one Editor batch with a single apply, so they land in memory
     * together. Username and password pass through holder.decrypt before storing and are read back
     * with encrypt by getUsername and getPassword; logout resets this same set of keys.
     */
    public final void setLoginDetails(String username, String password, String message,
            int auth, String status, String exp_date, String is_trial,
            String active_cons, String created_at, String max_connections,
            boolean is_xui, String version, int revision, String url_data,
            String port, String https_port, String server_protocol,
            String rtmp_port, int timestamp_now, String time_now, String timezone) {
        ((SharedPreferences.Editor) this.store).putString("username", ((ActionHandler) this.holder).decrypt(username));
        ((SharedPreferences.Editor) this.store).putString("password", ((ActionHandler) this.holder).decrypt(password));
        ((SharedPreferences.Editor) this.store).putString("message", message);
        ((SharedPreferences.Editor) this.store).putInt("auth", auth);
        ((SharedPreferences.Editor) this.store).putString("status", status);
        ((SharedPreferences.Editor) this.store).putString("exp_date", exp_date);
        ((SharedPreferences.Editor) this.store).putString("is_trial", is_trial);
        ((SharedPreferences.Editor) this.store).putString("active_cons", active_cons);
        ((SharedPreferences.Editor) this.store).putString("created_at", created_at);
        ((SharedPreferences.Editor) this.store).putString("max_connections", max_connections);
        ((SharedPreferences.Editor) this.store).putBoolean("is_xui", is_xui);
        ((SharedPreferences.Editor) this.store).putString("version", version);
        ((SharedPreferences.Editor) this.store).putInt("revision", revision);
        ((SharedPreferences.Editor) this.store).putString("url_data", url_data);
        ((SharedPreferences.Editor) this.store).putString("port", port);
        ((SharedPreferences.Editor) this.store).putString("https_port", https_port);
        ((SharedPreferences.Editor) this.store).putString("server_protocol", server_protocol);
        ((SharedPreferences.Editor) this.store).putString("rtmp_port", rtmp_port);
        ((SharedPreferences.Editor) this.store).putInt("timestamp_now", timestamp_now);
        ((SharedPreferences.Editor) this.store).putString("time_now", time_now);
        ((SharedPreferences.Editor) this.store).putString("timezone", timezone);
        ((SharedPreferences.Editor) this.store).apply();
    }

    /**
     * Stored under live_format; nothing in this class reads it back.
     */
    public final void setLiveFormat(int format) {
        ((SharedPreferences.Editor) this.store).putInt("live_format", format);
        ((SharedPreferences.Editor) this.store).apply();
    }

    /**
     * getLoginType reads this key; "one_ui" makes isRadioEnabled use the is_xui_radio flag, and
     * logout writes "none".
     */
    public final void setLoginType(String loginType) {
        ((SharedPreferences.Editor) this.store).putString("login_type", loginType);
        ((SharedPreferences.Editor) this.store).apply();
    }

    /**
     * Each value goes under an "app_"-prefixed key; logout leaves these keys untouched.
     */
    public final void saveAppInfo(String email, String author, String contact, 
            String website, String description, String developedBy) {
        ((SharedPreferences.Editor) this.store).putString("app_email", email);
        ((SharedPreferences.Editor) this.store).putString("app_author", author);
        ((SharedPreferences.Editor) this.store).putString("app_contact", contact);
        ((SharedPreferences.Editor) this.store).putString("app_website", website);
        ((SharedPreferences.Editor) this.store).putString("app_description", description);
        ((SharedPreferences.Editor) this.store).putString("app_developedBy", developedBy);
        ((SharedPreferences.Editor) this.store).apply();
    }

    /**
     * The Boolean arguments are unboxed by putBoolean, so passing null throws NullPointerException
     * before apply, and none of the batch is applied.
     */
    public final void saveSelectFlags(Boolean isXuiOneUI, Boolean is_stream, Boolean is_playlist,
            Boolean is_device_Id, Boolean is_single) {
        ((SharedPreferences.Editor) this.store).putBoolean("select_xui", isXuiOneUI);
        ((SharedPreferences.Editor) this.store).putBoolean("select_stream", is_stream);
        ((SharedPreferences.Editor) this.store).putBoolean("select_playlist", is_playlist);
        ((SharedPreferences.Editor) this.store).putBoolean("select_device_id", is_device_Id);
        ((SharedPreferences.Editor) this.store).putBoolean("select_single", is_single);
        ((SharedPreferences.Editor) this.store).apply();
    }

    /**
     * Same null rule as saveSelectFlags. is_xui_radio and is_stream_radio are the two keys
     * isRadioEnabled chooses between.
     */
    public final void saveFeatureFlags(Boolean isRtl, Boolean maintenanceMode, Boolean isScreenshot, Boolean is_update_apk, Boolean is_vpn, Boolean is_xui_dns, Boolean is_xui_radio, Boolean is_stream_dns, Boolean is_stream_radio) {
        ((SharedPreferences.Editor) this.store).putBoolean("is_rtl", isRtl);
        ((SharedPreferences.Editor) this.store).putBoolean("is_maintenance", maintenanceMode);
        ((SharedPreferences.Editor) this.store).putBoolean("is_screenshot", isScreenshot);
        ((SharedPreferences.Editor) this.store).putBoolean("is_apk", is_update_apk);
        ((SharedPreferences.Editor) this.store).putBoolean("is_vpn", is_vpn);
        ((SharedPreferences.Editor) this.store).putBoolean("is_xui_dns", is_xui_dns);
        ((SharedPreferences.Editor) this.store).putBoolean("is_xui_radio", is_xui_radio);
        ((SharedPreferences.Editor) this.store).putBoolean("is_stream_dns", is_stream_dns);
        ((SharedPreferences.Editor) this.store).putBoolean("is_stream_radio", is_stream_radio);
        ((SharedPreferences.Editor) this.store).apply();
    }

    /**
     * Paired with getCurrentUser: stored through decrypt, read back through encrypt.
     */
    public final void setCurrentUser(String name) {
        ((SharedPreferences.Editor) this.store).putString("any_name", ((ActionHandler) this.holder).decrypt(name));
        ((SharedPreferences.Editor) this.store).apply();
    }
    public final void markFirstOpenDone() {
        ((SharedPreferences.Editor) this.store).putBoolean("first_open", false);
        ((SharedPreferences.Editor) this.store).apply();
    }
    public final void markLogged() {
        ((SharedPreferences.Editor) this.store).putBoolean("islogged", true);
        ((SharedPreferences.Editor) this.store).apply();
    }
    public final void markAboutShown() {
        ((SharedPreferences.Editor) this.store).putBoolean("is_about", true);
        ((SharedPreferences.Editor) this.store).apply();
    }
    /**
     * Stores the current local time as text under the caller's key, for example one of the
     * date_tv, date_movies or date_series keys that logout and the reset methods empty.
     */
    public final void saveDate(String key) {
        Calendar calendar = Calendar.getInstance();
        // Pattern is two-digit day, month, four-digit year, then 24-hour time with seconds, in the
        // device's default locale and time zone.
        SimpleDateFormat  simpleDateFormat  = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String current = simpleDateFormat .format(calendar.getTime());
        ((SharedPreferences.Editor) this.store).putString(key, current);
        ((SharedPreferences.Editor) this.store).apply();
    }
    /**
     * Writes an empty string instead of removing the key, so getString gives "" both for a key
     * never set and for a cleared one.
     */
    public final void clearValue(String key) {
        ((SharedPreferences.Editor) this.store).putString(key, "");
        ((SharedPreferences.Editor) this.store).apply();
    }
    /**
     * Resets login state, the three sync dates and every key setLoginDetails writes, then applies
     * once. Keys such as adult_password, any_name, the app_ info and the feature and select flags
     * are kept.
     */
    public final void logout() {
        ((SharedPreferences.Editor) this.store).putString("login_type", "none");
        ((SharedPreferences.Editor) this.store).putBoolean("autologin", false);
        ((SharedPreferences.Editor) this.store).putBoolean("islogged", false);
        ((SharedPreferences.Editor) this.store).putString("date_tv", "");
        ((SharedPreferences.Editor) this.store).putString("date_movies", "");
        ((SharedPreferences.Editor) this.store).putString("date_series", "");
        ((SharedPreferences.Editor) this.store).putString("username", ((ActionHandler) this.holder).decrypt(""));
        ((SharedPreferences.Editor) this.store).putString("password", ((ActionHandler) this.holder).decrypt(""));
        ((SharedPreferences.Editor) this.store).putString("message", "");
        ((SharedPreferences.Editor) this.store).putInt("auth", 0);
        ((SharedPreferences.Editor) this.store).putString("status", "");
        ((SharedPreferences.Editor) this.store).putString("exp_date", "");
        ((SharedPreferences.Editor) this.store).putString("is_trial", "");
        ((SharedPreferences.Editor) this.store).putString("active_cons", "");
        ((SharedPreferences.Editor) this.store).putString("created_at", "");
        ((SharedPreferences.Editor) this.store).putString("max_connections", "");
        ((SharedPreferences.Editor) this.store).putBoolean("is_xui", false);
        ((SharedPreferences.Editor) this.store).putString("version", "0");
        ((SharedPreferences.Editor) this.store).putInt("revision", 0);
        ((SharedPreferences.Editor) this.store).putString("url_data", "");
        ((SharedPreferences.Editor) this.store).putString("port", "");
        ((SharedPreferences.Editor) this.store).putString("https_port", "");
        ((SharedPreferences.Editor) this.store).putString("server_protocol", "");
        ((SharedPreferences.Editor) this.store).putString("rtmp_port", "");
        ((SharedPreferences.Editor) this.store).putInt("timestamp_now", 0);
        ((SharedPreferences.Editor) this.store).putString("time_now", "");
        ((SharedPreferences.Editor) this.store).putString("timezone", "");
        ((SharedPreferences.Editor) this.store).apply();
        // The in-memory lists in AppConfig are cleared after the preferences, so a later login
        // starts with no cached items or dialog choices; an empty list is skipped.
        if(!AppConfig.loadedItems.isEmpty()) {AppConfig.loadedItems.clear();}
        if(!AppConfig.loadedExtras.isEmpty()) {AppConfig.loadedExtras.clear();}
        if(!AppConfig.altDialogItems.isEmpty()) {AppConfig.altDialogItems.clear();}
        if(!AppConfig.dialogItems.isEmpty()) {AppConfig.dialogItems.clear();}
    }
    public final void enableAutoLogin() {
        ((SharedPreferences.Editor) this.store).putBoolean("autologin", true);
        ((SharedPreferences.Editor) this.store).apply();
    }
    /**
     * False until markLogged runs; logout sets it back to false.
     */
    public final boolean isLoggedIn() {
        return ((SharedPreferences) this.context).getBoolean("islogged", false);
    }
    public final boolean isDownloadEnabled() {
        return ((SharedPreferences) this.context).getBoolean("is_download", false);
    }
    /**
     * Both shimmer flags default to true when never written.
     */
    public final Boolean isShimmerHome() {
        return ((SharedPreferences) this.context).getBoolean("shimmer_home", true);
    }
    public final Boolean isShimmerDetails() {
        return ((SharedPreferences) this.context).getBoolean("shimmer_details", true);
    }
    /**
     * getLoginType falls back to "none", so the equals call never sees null; any type other than
     * "one_ui" uses the stream radio flag, and both flags default to false.
     */
    public final Boolean isRadioEnabled() {
        String loginType = getLoginType();
        if(loginType.equals("one_ui")) {
            return ((SharedPreferences) this.context).getBoolean("is_xui_radio", false);
        }else {
            return ((SharedPreferences) this.context).getBoolean("is_stream_radio", false);
        }
    }

    public final String getLoginType() {
        return ((SharedPreferences) this.context).getString("login_type", "none");
    }
    /**
     * An unset name still goes through encrypt, so the result is encrypt("") rather than a plain
     * empty string.
     */
    public final String getCurrentUser() {
        return ((ActionHandler) this.holder).encrypt(((SharedPreferences) this.context).getString("any_name", ""));
    }
    /**
     * An unset password returns "" without calling encrypt, so callers can test isEmpty directly;
     * the password-dialog constructor relies on this to skip the dialog.
     */
    public final String getAdultPassword() {
        if(((SharedPreferences) this.context).getString("adult_password", "").isEmpty()) {
            return "";
        }else {
            return ((ActionHandler) this.holder).encrypt(((SharedPreferences) this.context).getString("adult_password", ""));
        }
    }

    public final String getAgentName() {
        return ((SharedPreferences) this.context).getString("agent_name", "");
    }

    /**
     * Defaults to true when the splash_audio key was never written.
     */
    public final Boolean isSplashPlayer() {
        return ((SharedPreferences) this.context).getBoolean("splash_audio", true);
    }

    /**
     * Runtime exceptions thrown by the target method are rethrown unchanged; checked ones come
     * back as an AssertionError whose cause is the original exception.
     */
    public final Object invokeOrThrow(Object target, Object... args) {
        try {
            return this.invokeMethod(target, args);
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(targetException);
            throw error;
        }
    }
    /**
     * A method that findMethod cannot match ends in an AssertionError naming the method held in
     * context and the target; an IllegalAccessException is wrapped the same way.
     */
    public final Object invokeMethod(Object target, Object... args) throws InvocationTargetException {
        Method externalMethod = findMethod(target.getClass());
        if (externalMethod == null) {
            throw new AssertionError("Method " + ((String) this.context) + " not supported for object " + target);
        }
        try {
            return externalMethod.invoke(target, args);
        } catch (IllegalAccessException e) {
            AssertionError error = new AssertionError("Unexpectedly could not call: " + externalMethod);
            error.initCause(e);
            throw error;
        }
    }
    /**
     * Unlike invokeMethod, a missing method or an IllegalAccessException is ignored and nothing
     * happens, but exceptions thrown by the target still propagate with the same
     * runtime/AssertionError split as invokeOrThrow.
     */
    public final void invokeQuietly(Object target, Object... args) {
        try {
            Method externalMethod = findMethod(target.getClass());
            if (externalMethod != null) {
                try {
                    externalMethod.invoke(target, args);
                } catch (IllegalAccessException ignored) {
                }
            }
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            } else {
                AssertionError error = new AssertionError("Unexpected exception");
                error.initCause(targetException);
                throw error;
            }
        }
    }
    /**
     * Needs context as the method name, store as the exact parameter types and holder as the
     * required return type, or null to accept any. For example, with holder set to String.class, a
     * method declared to return Object is rejected because String is not assignable from Object.
     */
    public final Method findMethod(Class<?> cls) {
        Method result = null;
        if (((String) this.context) != null) {
            Method candidate = findPublicMethod(cls, ((String) this.context), (Class[]) this.store);
            if (candidate != null) {
                Class returnType = (Class) this.holder;
                if ((returnType == null) || (returnType.isAssignableFrom(candidate.getReturnType()))) {
                    result = candidate;
                }
            }
        }
        return result;
    }
    // Walks up to the nearest public class so the returned method can be invoked reflectively
    public static Method findPublicMethod(Class<?> cls, String name, Class[] parameterTypes) {
        // Reached when the walk climbs above Object, so no public class in the chain exists.
        if (cls == null) {
            return null;
        }
        try {
            // Only superclasses are tried, not interfaces: a package-private subclass of a public
            // class resolves to the public superclass's method.
            if ((cls.getModifiers() & Modifier.PUBLIC) == 0) {
                return findPublicMethod(cls.getSuperclass(), name, parameterTypes);
            }
            Method method = cls.getMethod(name, parameterTypes);
            return (method.getModifiers() & Modifier.PUBLIC) != 0 ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * Returns false only when the app's own process is in the foreground on an unlocked screen,
     * leaving display to the caller; otherwise it builds and posts the notification and returns
     * true. The gcm.n.noui check also returns true, with nothing posted.
     */
    public final boolean handleNotification() {
        if (((NotificationParams) this.store).e("gcm.n.noui")) {
            return true;
        }
        // While the app is in the foreground on an unlocked screen it shows the message itself
        if (!((KeyguardManager) ((Context) this.context).getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()) {
            // The process list is searched for this pid; a match that is not foreground stops the
            // search and falls through to posting, and no match also posts.
            int myPid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) ((Context) this.context).getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            if (runningAppProcesses != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                while (it.hasNext()) {
                    ActivityManager.RunningAppProcessInfo process = it.next();
                    if (process.pid == myPid) {
                        if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            return false;
                        }
                        break;
                    }
                }
            }
        }
        // The download starts here on the executor so it runs while the rest of the notification
        // is built, and it is awaited only at the end with a five-second limit.
        String imageUrl = ((NotificationParams) this.store).j("gcm.n.image");
        ImageDownloader downloader;
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                downloader = new ImageDownloader(new URL(imageUrl));
            } catch (MalformedURLException e) {
                // A malformed image URL only drops the picture; the notification is still built
                // and posted.
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl);
                downloader = null;
            }
        } else {
            downloader = null;
        }
        if (downloader != null) {
            ExecutorService executorService = (ExecutorService) this.holder;
            TaskSource taskSource = new TaskSource();
            downloader.future = executorService.submit(new ExtractionTask(downloader, 6, taskSource));
            // The task is kept on the downloader so the awaiting code later reads its result from
            // there.
            downloader.task = taskSource.task;
        }
        Context context = (Context) this.context;
        NotificationParams messageData = (NotificationParams) this.store;
        // Each PendingIntent below takes a fresh value from this shared counter, so two
        // notifications never share a request code and one pending intent cannot replace
        // another's.
        AtomicInteger requestCodes = ResourceUtils.requestCodes;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        Bundle metaData = null;
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                metaData = applicationInfo.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("FirebaseMessaging", "Couldn't get own application info: " + e);
        }
        // Bundle.EMPTY lets the later getString and getInt lookups return their defaults instead
        // of needing null checks.
        if (metaData == null) {
            metaData = Bundle.EMPTY;
        }
        // Channel choice: on a device below O, or an app targeting below O, the channel is null.
        // Otherwise the message's channel is used if the app created it, then the manifest default
        // if created, else the fallback channel, which is created on first need.
        String channelId = messageData.j("gcm.n.android_channel_id");
        channelResolved: {
            noChannel: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        // Breaking out of noChannel falls through to setting the channel to null.
                        if (context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).targetSdkVersion < Build.VERSION_CODES.O) {
                            break noChannel;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        break noChannel;
                    }
                    NotificationManager manager = (NotificationManager) PermissionRequester.getNotificationManager(context);
                    if (!TextUtils.isEmpty(channelId)) {
                        if (manager.getNotificationChannel(channelId) != null) {
                            break channelResolved;
                        }
                        Log.w("FirebaseMessaging", "Notification Channel requested (" + channelId + ") has not been created by the app. Manifest configuration, or default, value will be used.");
                    }
                    channelId = metaData.getString("com.google.firebase.messaging.default_notification_channel_id");
                    String warning;
                    if (!TextUtils.isEmpty(channelId)) {
                        if (manager.getNotificationChannel(channelId) != null) {
                            break channelResolved;
                        }
                        warning = "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used.";
                    } else {
                        warning = "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used.";
                    }
                    Log.w("FirebaseMessaging", warning);
                    // The fallback channel is created only when getFcmFallbackChannel returns null,
                    // so later messages reuse it.
                    if (NotificationHelper.getFcmFallbackChannel(manager) == null) {
                        int identifier = context.getResources().getIdentifier("fcm_fallback_notification_channel_label", "string", context.getPackageName());
                        String channelName;
                        // getIdentifier returns 0 when the string resource is absent, so the
                        // fallback channel is then named "Misc".
                        if (identifier == 0) {
                            Log.e("FirebaseMessaging", "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name.");
                            channelName = "Misc";
                        } else {
                            channelName = context.getString(identifier);
                        }
                        manager.createNotificationChannel(NotificationHelper.createFcmFallbackChannel(channelName));
                    }
                    channelId = "fcm_fallback_notification_channel";
                    break channelResolved;
                }
            }
            channelId = null;
        }
        Resources resources = context.getResources();
        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        // Title and body are read with the app's resources and package name and shortened by
        // limitLength before use.
        String title = messageData.i(resources, packageName, "gcm.n.title");
        if (!TextUtils.isEmpty(title)) {
            builder.contentTitle = NotificationBuilder.limitLength(title);
        }
        String body = messageData.i(resources, packageName, "gcm.n.body");
        if (!TextUtils.isEmpty(body)) {
            builder.contentText = NotificationBuilder.limitLength(body);
            // The body is set both as the collapsed text and as the expanded long-text style; a
            // downloaded picture later replaces this style.
            LongTextStyle textStyle = new LongTextStyle(0);
            textStyle.text = NotificationBuilder.limitLength(body);
            builder.setStyle(textStyle);
        }
        // Icon lookup order: named drawable, named mipmap, manifest default icon, the app's own
        // icon, then the system default app icon; each step is accepted only if isValidIcon
        // passes.
        String iconName = messageData.j("gcm.n.icon");
        int iconId;
        iconResolved: {
            if (!TextUtils.isEmpty(iconName)) {
                iconId = resources.getIdentifier(iconName, "drawable", packageName);
                if (iconId != 0 && ResourceUtils.isValidIcon(iconId, resources)) {
                    break iconResolved;
                }
                iconId = resources.getIdentifier(iconName, "mipmap", packageName);
                if (iconId != 0 && ResourceUtils.isValidIcon(iconId, resources)) {
                    break iconResolved;
                }
                Log.w("FirebaseMessaging", "Icon resource " + iconName + " not found. Notification will use default icon.");
            }
            iconId = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0);
            if (iconId == 0 || !ResourceUtils.isValidIcon(iconId, resources)) {
                try {
                    // The app icon can itself be 0, which the next check catches.
                    iconId = packageManager.getApplicationInfo(packageName, 0).icon;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w("FirebaseMessaging", "Couldn't get own application info: " + e);
                }
            }
            if (iconId == 0 || !ResourceUtils.isValidIcon(iconId, resources)) {
                iconId = android.R.drawable.sym_def_app_icon;
            }
        }
        builder.notification.icon = iconId;
        // gcm.n.sound2 wins over gcm.n.sound. A name matching a raw resource, for example "chime"
        // with a raw file of that name, becomes an android.resource URI under the package's raw
        // folder; "default" or an unknown name uses the system notification sound.
        String soundName = messageData.j("gcm.n.sound2");
        if (TextUtils.isEmpty(soundName)) {
            soundName = messageData.j("gcm.n.sound");
        }
        Uri soundUri;
        if (TextUtils.isEmpty(soundName)) {
            soundUri = null;
        } else if (!"default".equals(soundName) && resources.getIdentifier(soundName, "raw", packageName) != 0) {
            soundUri = Uri.parse("android.resource://" + packageName + "/raw/" + soundName);
        } else {
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        if (soundUri != null) {
            builder.setSound(soundUri);
        }

        // Tap target order: click_action as an action limited to this package, then
        // gcm.n.link_android, then gcm.n.link as a view intent, then the launch intent, which may
        // be null and leave the notification with no content intent.
        Intent intent;
        String clickAction = messageData.j("gcm.n.click_action");
        if (!TextUtils.isEmpty(clickAction)) {
            intent = new Intent(clickAction);
            intent.setPackage(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            String link = messageData.j("gcm.n.link_android");
            if (TextUtils.isEmpty(link)) {
                link = messageData.j("gcm.n.link");
            }
            Uri linkUri;
            if (!TextUtils.isEmpty(link)) {
                linkUri = Uri.parse(link);
            } else {
                linkUri = null;
            }
            if (linkUri != null) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage(packageName);
                intent.setData(linkUri);
            } else {
                intent = packageManager.getLaunchIntentForPackage(packageName);
                if (intent == null) {
                    Log.w("FirebaseMessaging", "No activity found to launch app");
                }
            }
        }
        PendingIntent contentIntent;
        if (intent == null) {
            contentIntent = null;
        } else {
            // The extras are a copy of the bundle in D minus every key starting with google.c.,
            // gcm.n. or gcm.notification., so the opened activity gets only the message's own data
            // fields.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle extras = new Bundle((Bundle) messageData.D);
            for (String key : ((Bundle) messageData.D).keySet()) {
                if (key.startsWith("google.c.") || key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                    extras.remove(key);
                }
            }
            intent.putExtras(extras);
            if (messageData.e("google.c.a.e")) {
                intent.putExtra("gcm.n.analytics_data", messageData.m());
            }
            // FLAG_ONE_SHOT makes each intent fire once; FLAG_IMMUTABLE is added from M on, and
            // Android 12 and later require a mutability flag on every PendingIntent.
            contentIntent = PendingIntent.getActivity(context, requestCodes.incrementAndGet(), intent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT));
        }
        builder.contentIntent = contentIntent;
        PendingIntent deleteIntent;
        // Only when the google.c.a.e check passes is a dismiss action added, sent as a broadcast
        // to this package that carries the dismiss intent under wrapped_intent.
        if (messageData.e("google.c.a.e")) {
            Intent dismissIntent = new Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(messageData.m());
            deleteIntent = PendingIntent.getBroadcast(context, requestCodes.incrementAndGet(), new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName()).putExtra("wrapped_intent", dismissIntent), ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT)));
        } else {
            deleteIntent = null;
        }
        if (deleteIntent != null) {
            builder.notification.deleteIntent = deleteIntent;
        }
        // Color order: the message's color string, then the manifest color resource; an invalid
        // string falls through to the manifest, and with neither the builder's color is left
        // unset.
        String colorName = messageData.j("gcm.n.color");
        Integer color;
        colorResolved: {
            if (!TextUtils.isEmpty(colorName)) {
                try {
                    color = Color.parseColor(colorName);
                    break colorResolved;
                } catch (IllegalArgumentException e) {
                    Log.w("FirebaseMessaging", "Color is invalid: " + colorName + ". Notification will use default color.");
                }
            }
            int colorResId = metaData.getInt("com.google.firebase.messaging.default_notification_color", 0);
            if (colorResId != 0) {
                try {
                    color = ContextCompat.getColor(context, colorResId);
                } catch (Resources.NotFoundException e) {
                    Log.w("FirebaseMessaging", "Cannot find the color resource referenced in AndroidManifest.");
                    color = null;
                }
            } else {
                color = null;
            }
        }
        if (color != null) {
            builder.color = color;
        }
        // gcm.n.sticky turns auto-cancel off, so a tap does not remove the notification.
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, !messageData.e("gcm.n.sticky"));
        builder.localOnly = messageData.e("gcm.n.local_only");
        String ticker = messageData.j("gcm.n.ticker");
        // Only null is skipped here, so an empty ticker string is still set.
        if (ticker != null) {
            builder.setTicker(ticker);
        }
        Integer priority = messageData.g("gcm.n.notification_priority");
        if (priority != null) {
            // Accepted range -2 to 2 matches Notification.PRIORITY_MIN to PRIORITY_MAX; 3 is
            // logged and skipped.
            if (priority < -2 || priority > 2) {
                Log.w("FirebaseMessaging", "notificationPriority is invalid " + priority + ". Skipping setting notificationPriority.");
                priority = null;
            }
        } else {
            priority = null;
        }
        if (priority != null) {
            builder.priority = priority;
        }
        Integer visibility = messageData.g("gcm.n.visibility");
        if (visibility != null) {
            // Accepted range -1 to 1 matches VISIBILITY_SECRET to VISIBILITY_PUBLIC.
            if (visibility < -1 || visibility > 1) {
                Log.w("NotificationParams", "visibility is invalid: " + visibility + ". Skipping setting visibility.");
                visibility = null;
            }
        } else {
            visibility = null;
        }
        if (visibility != null) {
            builder.visibility = visibility;
        }
        Integer count = messageData.g("gcm.n.notification_count");
        if (count != null) {
            // Zero is allowed; only negative counts are skipped.
            if (count < 0) {
                Log.w("FirebaseMessaging", "notificationCount is invalid: " + count + ". Skipping setting notificationCount.");
                count = null;
            }
        } else {
            count = null;
        }
        if (count != null) {
            builder.number = count;
        }
        String eventTime = messageData.j("gcm.n.event_time");
        Long when = null;
        // The event time must parse as a long; text like "12a" is logged and the notification
        // keeps its default time without showWhen.
        if (!TextUtils.isEmpty(eventTime)) {
            try {
                when = Long.parseLong(eventTime);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + NotificationParams.z("gcm.n.event_time") + "(" + eventTime + ") into a long");
            }
        }
        if (when != null) {
            builder.showWhen = true;
            builder.notification.when = when;
        }
        JSONArray vibrateTimings = messageData.h("gcm.n.vibrate_timings");
        long[] vibrate;
        if (vibrateTimings != null) {
            try {
                // At least two entries are required: [0, 500] gives no delay then 500 ms of
                // vibration, while a single entry throws here and vibration is skipped. optLong
                // yields 0 for an entry that is not a number.
                if (vibrateTimings.length() <= 1) {
                    throw new JSONException("vibrateTimings have invalid length");
                }
                int length = vibrateTimings.length();
                vibrate = new long[length];
                for (int index = 0; index < length; index++) {
                    vibrate[index] = vibrateTimings.optLong(index);
                }
            } catch (JSONException | NumberFormatException e) {
                Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + vibrateTimings + ". Skipping setting vibrateTimings.");
                vibrate = null;
            }
        } else {
            vibrate = null;
        }
        if (vibrate != null) {
            builder.notification.vibrate = vibrate;
        }
        JSONArray lightSettings = messageData.h("gcm.n.light_settings");
        int[] lights;
        lightsParsed: {
            if (lightSettings != null) {
                lights = new int[3];
                String warning;
                try {
                    // Exactly three entries: color string, on time, off time. For example
                    // ["#FF0000", 1000, 500] gives ledARGB 0xFFFF0000, 1000 ms on, 500 ms off.
                    if (lightSettings.length() != 3) {
                        throw new JSONException("lightSettings don't have all three fields");
                    }
                    int ledColor = Color.parseColor(lightSettings.optString(0));
                    // A color equal to Color.BLACK (0xFF000000) is rejected; a bad color string
                    // also throws IllegalArgumentException from parseColor and lands in the same
                    // handler.
                    if (ledColor == Color.BLACK) {
                        throw new IllegalArgumentException("Transparent color is invalid");
                    }
                    lights[0] = ledColor;
                    lights[1] = lightSettings.optInt(1);
                    lights[2] = lightSettings.optInt(2);
                    break lightsParsed;
                } catch (JSONException e) {
                    warning = "LightSettings is invalid: " + lightSettings + ". Skipping setting LightSettings";
                } catch (IllegalArgumentException e) {
                    warning = "LightSettings is invalid: " + lightSettings + ". " + e.getMessage() + ". Skipping setting LightSettings";
                }
                Log.w("NotificationParams", warning);
            }
            lights = null;
        }
        if (lights != null) {
            int argb = lights[0];
            int onMs = lights[1];
            int offMs = lights[2];

            Notification notification = builder.notification;
            notification.ledARGB = argb;
            notification.ledOnMS = onMs;
            notification.ledOffMS = offMs;

            // The show-lights flag is set only when both times are nonzero and cleared otherwise;
            // other notification flags are kept by the mask.
            boolean showLights = (onMs != 0 && offMs != 0);
            notification.flags = (notification.flags & ~Notification.FLAG_SHOW_LIGHTS) | (showLights ? Notification.FLAG_SHOW_LIGHTS : 0);
        }
        // Each default check ORs in its own bit; the first assigns directly because defaults
        // starts at 0.
        int defaults = 0;
        if (messageData.e("gcm.n.default_sound")) {
            defaults = Notification.DEFAULT_SOUND;
        }
        if (messageData.e("gcm.n.default_vibrate_timings")) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (messageData.e("gcm.n.default_light_settings")) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        builder.setDefaults(defaults);
        String notificationTag = messageData.j("gcm.n.tag");
        if (TextUtils.isEmpty(notificationTag)) {
            // The uptime suffix gives each untagged message its own tag, so with id 0 it does not
            // replace an earlier one; messages with the same gcm.n.tag replace each other.
            notificationTag = "FCM-Notification:" + SystemClock.uptimeMillis();
        }

        if (downloader != null) {
            try {
                TaskResult task = downloader.task;
                com.norronex.dana.util.Dialogs.checkNotNull(task);
                // Waits at most five seconds. The bitmap becomes the large icon and the big
                // picture, with the expanded style's large icon explicitly null.
                Bitmap bitmap = (Bitmap) TaskAwaiter.await(task, 5L, TimeUnit.SECONDS);
                builder.setLargeIcon(bitmap);
                PictureStyle pictureStyle = new PictureStyle();
                IconCompat compat;
                if (bitmap == null) {
                    compat = null;
                } else {
                    compat = IconCompat.createWithBitmap(bitmap);
                }
                pictureStyle.picture = compat;
                pictureStyle.largeIcon = null;
                pictureStyle.largeIconSet = true;
                builder.setStyle(pictureStyle);
            } catch (ExecutionException e) {
                Log.w("FirebaseMessaging", "Failed to download image: " + e.getCause());
            } catch (InterruptedException e) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it");
                downloader.close();
                Thread.currentThread().interrupt();
            } catch (TimeoutException e) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it");
                downloader.close();
            }
        }
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Showing notification");
        }
        ((NotificationManager) ((Context) this.context).getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationTag, 0, builder.build());
        return true;
    }

    /**
     * Tag 3. With no stored adult password the callback runs at once and no dialog is made,
     * leaving holder null, which dismiss and isDialogShowing handle through their null checks.
     * Otherwise the dialog wires two close buttons to DialogCloseClickListener and a check button
     * to PasswordCheckClickListener.
     */
    public ApiClient(Context context, int position, ConfirmAction passwordCallback) {
        this.tag = 3;
        this.store = passwordCallback;
        // A separate preference-role instance reads the stored password; it is kept in context for
        // the click listeners built here.
        ApiClient prefs = new ApiClient(context);
        this.context = prefs;

        if (prefs.getAdultPassword().isEmpty()) {
            // no password needed, execute callback immediately
            ((ConfirmAction) this.store).perform();
        } else {
            this.holder = new Dialog(context);
            ((Dialog) this.holder).requestWindowFeature(Window.FEATURE_NO_TITLE);
            ((Dialog) this.holder).setContentView(2131558495);
            ((Dialog) this.holder).findViewById(2131362161).setOnClickListener(new DialogCloseClickListener(this, 0));
            ((Dialog) this.holder).findViewById(2131362643).setOnClickListener(new DialogCloseClickListener(this, 1));
            // The entered text, the Context and the position go to PasswordCheckClickListener,
            // which decides what happens after the check.
            EditText passwordInput = (EditText) ((Dialog) this.holder).findViewById(2131362021);
            ((Dialog) this.holder).findViewById(2131362714)
                .setOnClickListener(new PasswordCheckClickListener(this, passwordInput, context, position));
            DialogStyler.applyTransparentBackground((Dialog) this.holder, 17170445);
            ((Dialog) this.holder).getWindow().getAttributes().windowAnimations = 2131951909;
            ((Dialog) this.holder).show();
            // Full width and content height are applied after show().
            Window w = ((Dialog) this.holder).getWindow();
            WindowHelper.checkNotNull(w);
            w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Every tag takes the same path: dismiss only a dialog that exists and is showing, so calling
     * it twice or before any dialog was built does nothing.
     */
    public final void dismiss() {
        switch (this.tag) {
            case 3:
                if (this.holder != null && ((Dialog) this.holder).isShowing()) {
                    ((Dialog) this.holder).dismiss();
                }
                return;

            case 4:
                if (this.holder != null && ((Dialog) this.holder).isShowing()) {
                    ((Dialog) this.holder).dismiss();
                }
                return;

            default:
               if (this.holder != null && ((Dialog) this.holder).isShowing()) {
                    ((Dialog) this.holder).dismiss();
                }
        }
    }
    /**
     * Any tag gives the same answer: false when no dialog was built.
     */
    public final boolean isDialogShowing() {
        switch (this.tag) {
            case 4:
                return this.holder != null && ((Dialog) this.holder).isShowing();

            default:
               return this.holder != null && ((Dialog) this.holder).isShowing();
        }
    }
    /**
     * Tag 4 lists AppConfig.altDialogItems with altDialogSelection, and every other tag lists
     * dialogItems with dialogSelection. Each call builds a new Dialog and overwrites holder, so
     * dismiss then reaches only the newest one.
     */
    public final void showListDialog() {
        switch (this.tag) {
            case 4: {
                this.holder = new Dialog((Activity) this.context);
                ((Dialog) this.holder).requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((Dialog) this.holder).setContentView(2131558501);
                ((Dialog) this.holder).findViewById(2131362164).setOnClickListener(new ButtonClickListener(23, this));
                RecyclerView view = (RecyclerView) ((Dialog) this.holder).findViewById(2131362497);
                LinearLayoutManager layoutManager = new LinearLayoutManager((Activity) this.context);
                view.setLayoutManager(layoutManager);
                view.setItemAnimator(new DefaultItemAnimator());
                view.setHasFixedSize(true);
                DetailsAdapter adapter = new DetailsAdapter((Activity) this.context, AppConfig.altDialogItems, new PlaylistController(26, this));
                view.setAdapter(adapter);
                // Scrolling to and marking the saved index keeps the current choice visible; the
                // index comes straight from AppConfig, so it must fit the list the adapter gets.
                view.scrollToPosition(AppConfig.altDialogSelection);
                adapter.setSelectedIndex(AppConfig.altDialogSelection);
                DialogStyler.applyTransparentBackground((Dialog) this.holder, 17170445);
                ((Dialog) this.holder).getWindow().getAttributes().windowAnimations = 2131951909;
                ((Dialog) this.holder).show();
                Window w = ((Dialog) this.holder).getWindow();
                WindowHelper.checkNotNull(w);
                // The list dialog fills the whole window in both width and height.
                w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                return;
            }

            default: {
                this.holder = new Dialog((Activity) this.context);
                ((Dialog) this.holder).requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((Dialog) this.holder).setContentView(2131558501);
                ((Dialog) this.holder).findViewById(2131362164).setOnClickListener(new ButtonClickListener(24, this));
                RecyclerView view = (RecyclerView) ((Dialog) this.holder).findViewById(2131362497);
                LinearLayoutManager layoutManager = new LinearLayoutManager((Activity) this.context);
                view.setLayoutManager(layoutManager);
                view.setItemAnimator(new DefaultItemAnimator());
                view.setHasFixedSize(true);
                DetailsAdapter adapter = new DetailsAdapter((Activity) this.context, AppConfig.dialogItems, new PlaylistController(27, this), 0);
                view.setAdapter(adapter);
                view.scrollToPosition(AppConfig.dialogSelection);
                adapter.setSelectedIndex(AppConfig.dialogSelection);
                DialogStyler.applyTransparentBackground((Dialog) this.holder, 17170445);
                ((Dialog) this.holder).getWindow().getAttributes().windowAnimations = 2131951909;
                ((Dialog) this.holder).show();
                Window w = ((Dialog) this.holder).getWindow();
                WindowHelper.checkNotNull(w);
                w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                return;
            }
        }
    }

    /**
     * Missing keys read as "", the same value clearValue writes.
     */
    public final String getString(String key) {
        return ((SharedPreferences) this.context).getString(key, "");
    }
    

    /**
     * Only the Long timestamp in context is required; its absence throws IllegalStateException
     * "Missing required properties: tokenExpirationTimestamp". A null String in holder or null
     * ResultCode in store is passed through to Credentials.
     */
    public final Credentials buildCredentials() {
        String missing = "";

        if (((Long) this.context) == null) {
            missing += " tokenExpirationTimestamp";
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }

        return new Credentials(
                (String) this.holder,
                (Long) this.context,
                (ResultCode) this.store
        );
    }
    /**
     * Writes the position onto the shared state directly, without going through the task queue.
     */
    @Override public final void setPosition(int position) {
        ((SessionState) this.store).position = position;
    }
    /**
     * start, dispatch, attach and close all run their work as tasks on the queue in holder, so
     * they execute in the order they were called.
     */
    @Override public final void start() {
        ((TaskQueue) this.holder).enqueue(new CallbackTask(this, new Step(this, 0), 0));
    }
    @Override public final void dispatch(int type) {
        ((TaskQueue) this.holder).enqueue(new CallbackTask(this, new ActionTask(type, 4, this), 0));
    }
    @Override public final void attach(InboundBuffer channel) {
        ((TaskQueue) this.holder).enqueue(new Wrapper(this, new Mapper(this, 1, channel), new Transform(channel)));
    }
    @Override public final void close() {
        ((SessionState) this.store).closed = true;
        ((TaskQueue) this.holder).enqueue(new CallbackTask(this, new Step(this, 1), 0));
    }
    @Override public final void setCallback(PayloadDecoder callback) {
        ((SessionState) this.store).setCallback(callback);
    }

    /**
     * Builds protocol + "://" + url_data + ":" + port + "/player_api.php". Only the exact protocol
     * "http" uses port; anything else uses https_port. For example "https" with port "8080" and
     * https_port "8443" picks 8443, and an unset port leaves a bare colon before the path.
     */
    public final String getServerUrl() {
        String protocol = ((SharedPreferences) this.context).getString("server_protocol", "http");
        String url_data = ((SharedPreferences) this.context).getString("url_data", "");
        String port = ((SharedPreferences) this.context).getString("port", "");
        String https_port = ((SharedPreferences) this.context).getString("https_port", "");

        StringBuilder builder = new StringBuilder();
        if (protocol.equals("http")) {
            builder.append(protocol).append("://").append(url_data).append(":").append(port);
        } else {
            builder.append(protocol).append("://").append(url_data).append(":").append(https_port);
        }
        builder.append("/player_api.php");
        return builder.toString();
    }
    /**
     * Uses the same host and port rules as getServerUrl but ends in "/" instead of the API
     * path, so the two must change together.
     */
    public final String buildBaseUrl() {
        // A missing server_protocol reads as "http", so with no saved login the plain port key is
        // used.
        String protocol = ((SharedPreferences) this.context).getString("server_protocol", "http");
        String url_data = ((SharedPreferences) this.context).getString("url_data", "");
        String port = ((SharedPreferences) this.context).getString("port", "");
        String https_port = ((SharedPreferences) this.context).getString("https_port", "");

        StringBuilder builder = new StringBuilder();
        if (protocol.equals("http")) {
            builder.append(protocol).append("://").append(url_data).append(":").append(port);
        } else {
            builder.append(protocol).append("://").append(url_data).append(":").append(https_port);
        }
        builder.append("/");
        return builder.toString();
    }
    /**
     * Reads back values that setLoginDetails stored, through the same holder, with encrypt as the
     * reverse of the decrypt applied on save.
     */
    public final String getUsername() {
        // Unset values come back as encrypt(""), not a plain empty string.
        return ((ActionHandler) this.holder).encrypt(((SharedPreferences) this.context).getString("username", ""));
    }
    public final String getPassword() {
        return ((ActionHandler) this.holder).encrypt(((SharedPreferences) this.context).getString("password", ""));
    }

    /** The user id a report carries: the account's user name. */
    public final String getDeviceId() {
        return getUsername();
    }

    /** The second credential a report carries: the account's password. */
    public final String getToken() {
        return getPassword();
    }

    /**
     * The three resets after a new login empty the sync dates of live TV, movies and series, so
     * the home screen downloads those lists again.
     */
    public final void resetLiveState() {
        clearValue("date_tv");
    }

    public final void resetMovieState() {
        clearValue("date_movies");
    }

    public final void resetSeriesState() {
        clearValue("date_series");
    }

}
