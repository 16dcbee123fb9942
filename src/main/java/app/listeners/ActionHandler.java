/*
 * Routes many unrelated callbacks through one class whose behaviour is picked by an integer caseId
 * fixed at construction, with target holding the object that case acts on, such as an activity, a
 * cache, a SecretKey, a header array, a connection or a stream. Constructors set caseId and build
 * or store target. Each interface method then switches on caseId and casts target to the type that
 * case expects, so a handler must be built with the caseId matching the callbacks it will receive.
 * The handled work includes sign-in and playlist results, EPG and speed-test updates, download
 * chaining, header pairs, port defaults, a popup dialog, and AES encryption with a key kept in a
 * keystore.
 */
package app.listeners;

import transport.TransportCallback;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.dana.activity.AddPlaylistActivity;
import com.norronex.dana.activity.DetailsMovieActivity;
import com.norronex.dana.activity.DetailsSeriesActivity;
import com.norronex.dana.activity.DownloadService;
import com.norronex.dana.activity.EPGActivity;
import com.norronex.dana.activity.InterstitialActivity;
import com.norronex.dana.activity.MultipleScreenActivity;
import com.norronex.dana.activity.NetworkSpeedActivity;
import com.norronex.dana.activity.PlayerLiveActivity;
import com.norronex.dana.activity.SettingMultiScreenActivity;
import com.norronex.dana.activity.SignInActivity;
import com.norronex.dana.activity.SignInDeviceActivity;
import com.norronex.dana.activity.UI.PlaylistActivity;

import app.list.EpgAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.session.ApiClient;
import okio.BufferedSource;
import okio.Okio;
import app.callbacks.ChannelResultListener;
import callbacks.EpgListener;
import callbacks.SignInListener;
import checks.ObjectsChecker;
import client.ClientStream;
import client.ConnectionInfo;
import client.TransportState;
import clicks.CloseClickListener;
import app.config.AppConfig;
import crypto.BuildInfo;
import crypto.CryptoCipher;
import crypto.KeyStoreHelper;
import app.database.DBHelper;
import com.google.common.io.BaseEncoding;
import enums.EnumOrdinals;
import epg.ListingSection;
import functions.Mapper;
import app.ui.DialogStyler;
import app.reports.ReportDialog;
import okhttp3.Call;
import http.TimeoutConfig;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import keys.KeyConfig;
import metadata.RequestHeaders;
import models.EpgEntry;
import app.model.DownloadItem;
import app.models.LoginRequest;
import progress.ProgressInputStream;
import results.ItemResult;
import okhttp3.internal.concurrent.TaskRunner;
import screens.ScreenSelectionListener;
import app.core.DownloadWorker;
import streams.ZipperHolder;
import support.ImageLoadHandler;
import app.session.ActivitySession;
import app.tasks.DelayedAction;
import tasks.TaskData;
import tracing.TraceSection;
import app.util.Utils;
import web.HeadersBuilder;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Implements several unrelated callback interfaces at once. Only the methods whose branches match
 * the caseId given at construction behave meaningfully, because each one casts target to that
 * case's type.
 */
public final class ActionHandler implements ChannelResultListener, EpgListener, Callback, ScreenSelectionListener, SignInListener, TransportCallback, Mapper  {

    /**
     * Selects the branch every method takes. Values used here include 0, 1, 2, 5, 7, 8, 9, 11, 12,
     * 15, 16, 17, 19, 21, 22, 23 and 25, and default branches catch the rest.
     */
    public int caseId;
    /**
     * Its runtime type is decided by the constructor and must match what the caseId branches cast
     * it to, for example String[] for 21, LruCache for 16, SecretKey (or null) for 15 and
     * ConnectionInfo for 19.
     */
    public final Object target;

    /**
     * Role 16 backed by a memory cache holding at most maxSize; size reads it through the
     * LruCache cast.
     */
    public ActionHandler(int maxSize) {
        this.caseId = 16;
        target = new LruCache<String, Object>(maxSize);
    }

    /**
     * Case 25 keeps the supplied TimeoutConfig as target.
     */
    public ActionHandler(TimeoutConfig pool) {
        caseId = 25;
        target = pool;
    }

    /**
     * Builds a TimeoutConfig on the shared TaskRunner with the given unit and passes it to the
     * case-25 constructor.
     */
    public ActionHandler(TimeUnit unit) {
        this(new TimeoutConfig(TaskRunner.INSTANCE, unit));
    }

    /**
     * General form that takes any caseId with any target; the caller must pair them so that later
     * casts succeed.
     */
    public ActionHandler(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Case 25 gets a TimeoutConfig measured in minutes, and every other caseId gets a fresh
     * KeyConfig. The keystore path below builds one through caseId 17.
     */
    public ActionHandler(int caseId, int variant) {
        this.caseId = caseId;
        if (caseId != 25) {
            target = new KeyConfig();
            return;
        }
        target = new TimeoutConfig(TaskRunner.INSTANCE, TimeUnit.MINUTES);
    }

    /**
     * Case 19 keeps the ConnectionInfo that getPort reads.
     */
    public ActionHandler(ConnectionInfo info) {
        this(19, info);
    }

    /**
     * Case 21 copies the builder's alternating name/value entries into a String[], so index 2k
     * holds a name and 2k+1 its value. size and toString read the array that way.
     */
    public ActionHandler(HeadersBuilder builder) {
        caseId = 21;
        ArrayList entries = builder.entries;
        target = (String[]) entries.toArray(new String[entries.size()]);
    }

    public ActionHandler(HeadersBuilder builder, int extra) {
        this(builder);
    }

    /**
     * Case 15 loads or creates the AES key and case 16 builds a cache sized from device memory.
     * Any other caseId shows the popup dialog when AppConfig.popupImage is set.
     */
    public ActionHandler(Context context, int caseId) {
        this.caseId = caseId;
        if (caseId != 15) {
            if (caseId != 16) {
                // With no popup image configured, no dialog is built and target is left null.
                if (!AppConfig.popupImage.isEmpty()) {
                    Dialog dialog = new Dialog(context);
                    target = dialog;
                    // The title feature is requested before setContentView because a Dialog
                    // accepts window features only before its content is set.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    ((Dialog) target).setContentView(2131558502);
                    ((Dialog) target).findViewById(2131362160).setOnClickListener(new CloseClickListener(25, this));
                    // With no link URL the link view is hidden, but its click listener is still
                    // attached on the next line.
                    if (AppConfig.linkUrl.isEmpty()) {
                        ((Dialog) target).findViewById(2131362641).setVisibility(View.GONE);
                    }
                    ((Dialog) target).findViewById(2131362641).setOnClickListener(new ActionClickListener(this, 16, context));
                    TextView textView = (TextView) ((Dialog) target).findViewById(2131362637);
                    ImageView imageView = (ImageView) ((Dialog) target).findViewById(2131362146);
                    View progressView = ((Dialog) target).findViewById(2131362415);
                    // The progress view is made visible before the image request starts.
                    // ImageLoadHandler receives it together with this handler.
                    progressView.setVisibility(View.VISIBLE);
                    // Failures setting the text or starting the image load are only printed, so
                    // the dialog is still styled and shown afterwards.
                    try {
                        textView.setText(AppConfig.popupText);
                        RequestCreator request = Picasso.get().load(AppConfig.popupImage);
                        request.placeholder(2131099682);
                        request.into(imageView, new ImageLoadHandler(this, progressView, 23));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The background, animation and show happen first. setLayout is applied to the
                    // window after show(), giving it the full screen width and a height fitted to
                    // its content.
                    DialogStyler.applyTransparentBackground((Dialog) target, android.R.color.transparent);
                    ((Dialog) target).getWindow().getAttributes().windowAnimations = 2131951909;
                    ((Dialog) target).show();
                    Window window = ((Dialog) target).getWindow();
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                } else {
                    target = null;
                }
                return;
            }
            // A seventh of the app's memory class, in bytes
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Example: a memory class of 256 gives 256 * 1048576 / 7 = 38347922. The product is
            // computed in long so it cannot overflow int before the division. The large-heap flag
            // chooses the large memory class instead.
            target = new LruCache<String, Object>((int) (((context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0 ? activityManager.getLargeMemoryClass()
                    : activityManager.getMemoryClass()) * 1048576L / 7L));
            return;
        }
        // Loads the stored AES key, or creates one when none exists
        int found = 1;
        KeyStoreHelper helper = new KeyStoreHelper(context);
        SecretKey key = null;
        // The labeled blocks act as jumps. "break exists" goes on to load the stored key, "break
        // create" makes a new one, "break loaded" copies loadedKey into key, and "break done"
        // skips to the end with key still null unless generation succeeded.
        done: {
            SecretKey loadedKey;
            loaded: {
                create: {
                    exists: {
                        checked: {
                            Exception error;
                            failed: {
                                try {
                                    int sdkInt = BuildInfo.sdkInt;
                                    // Below API 18 only the legacy file keystore is checked for
                                    // the alias.
                                    if (sdkInt < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                        KeyStore store = helper.getLegacyKeyStore();
                                        if (store != null && store.isKeyEntry("onlinenstencrypt")) {
                                            break exists;
                                        }
                                        break create;
                                    }
                                    // From API 23 on, only AndroidKeyStore is checked.
                                    if (sdkInt >= Build.VERSION_CODES.M) {
                                        KeyStore store = helper.getAndroidKeyStore();
                                        if (store != null && store.isKeyEntry("onlinenstencrypt")) {
                                            break exists;
                                        }
                                        break create;
                                    }
                                    // For API 18 to 22, AndroidKeyStore is checked first. If it
                                    // holds the alias, control leaves through checked with found
                                    // still 1, and the key is loaded; otherwise the legacy store
                                    // is tried below.
                                    KeyStore store = helper.getAndroidKeyStore();
                                    if (store == null || !store.isKeyEntry("onlinenstencrypt")) {
                                        found = 0;
                                    }
                                    if (found != 0) {
                                        break checked;
                                    }
                                } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
                                    error = e;
                                    found = 0;
                                    break failed;
                                }
                                // Reached only on API 18 to 22 when AndroidKeyStore lacks the
                                // alias. The legacy keystore decides between loading and creating,
                                // and an exception here is logged before creation runs.
                                try {
                                    KeyStore store = helper.getLegacyKeyStore();
                                    if (store != null && store.isKeyEntry("onlinenstencrypt")) {
                                        break exists;
                                    }
                                    break create;
                                } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
                                    error = e;
                                }
                            }
                            helper.logError(error);
                        }
                        if (found == 0) {
                            break create;
                        }
                    }
                    // Loading reads the legacy file keystore below API 23 and AndroidKeyStore from
                    // 23 on. A load error is logged and leaves key, and so target, null.
                    if (BuildInfo.sdkInt < Build.VERSION_CODES.M) {
                        try {
                            loadedKey = (SecretKey) helper.getLegacyKeyStore().getKey("onlinenstencrypt", null);
                            break loaded;
                        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableEntryException e) {
                            helper.logError(e);
                            break done;
                        }
                    }
                    try {
                        loadedKey = (SecretKey) helper.getAndroidKeyStore().getKey("onlinenstencrypt", null);
                        break loaded;
                    } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableEntryException e) {
                        helper.logError(e);
                        break done;
                    }
                }
                // Creation uses a KeyConfig from the case-17 constructor describing a 256-bit AES
                // key in CBC mode with PKCS7Padding under the same alias, with no password.
                KeyConfig config = (KeyConfig) new ActionHandler(17, 0).target;
                config.alias = "onlinenstencrypt";
                config.password = null;
                config.keySize = 256;
                config.algorithm = "AES";
                config.blockMode = "CBC";
                config.padding = "PKCS7Padding";
                // From API 23, AndroidKeyStore generates and keeps the key itself, so nothing is
                // written to a file on this path.
                if (BuildInfo.sdkInt >= Build.VERSION_CODES.M) {
                    try {
                        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        generator.init(KeyStoreHelper.buildSpec(config));
                        key = generator.generateKey();
                        break done;
                    } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
                        helper.logError(e);
                        break done;
                    }
                }
                // Below API 23, the key is created in memory, stored under the alias in the legacy
                // keystore, and that keystore is saved to its file with the helper's password. Any
                // failure is logged and leaves key null, even though a key was already created.
                try {
                    loadedKey = KeyStoreHelper.createKey(config);
                    KeyStore.SecretKeyEntry entry = new KeyStore.SecretKeyEntry(loadedKey);
                    KeyStore store = helper.getLegacyKeyStore();
                    store.setEntry((String) config.alias, entry, new KeyStore.PasswordProtection((char[]) config.password));
                    store.store(new FileOutputStream(helper.keyStoreFile), helper.password);
                } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException | IOException e) {
                    helper.logError(e);
                    break done;
                }
            }
            key = loadedKey;
        }
        // target is the SecretKey that encrypt and decrypt use, or null when loading or creating
        // failed.
        target = key;
    }

    /**
     * Download response handler; target must be a DownloadWorker whose owner is the
     * DownloadService. It streams the body into the file for the head of the service's static
     * queues, then pops that head and either signals completion or starts the next download.
     */
    public final void saveResponse(Call call, Response response) {
        ResponseBody responseBody = response.body();
        // The progress listener gets this handler, so progress can reach the service through
        // target.
        DownloadProgressListener progressListener =  new DownloadProgressListener(this) ;

        // A null body throws before any queue is touched, so the current item stays at the head.
        if (responseBody==null) {
            throw new IllegalArgumentException("responseBody == null");
        } else {
            try {
                // The body stream is wrapped so reading it reports progress against contentLength,
                // which OkHttp gives as -1 when unknown. Index 0 of folders, fileNames and items
                // is the item being saved, and its path is folder + "/" + fileName.
                BufferedSource source = Okio
                        .buffer(Okio.source(new ProgressInputStream(responseBody.source().inputStream(), progressListener, responseBody.contentLength())));
                ((DownloadService) ((DownloadWorker) target).owner).downloader.save(DownloadService.folders.get(0) + "/" + DownloadService.fileNames.get(0), source, (DownloadItem) DownloadService.items.get(0));
            } catch (Exception e) {
                Log.d("show_data", e.toString());
            }
            // The five lists are parallel and are popped together, so index 0 keeps pointing at
            // the same item in each.
            if (!DownloadService.downloadList.isEmpty()) {
                DownloadService.items.remove(0);
                DownloadService.fileNames.remove(0);
                DownloadService.urls.remove(0);
                DownloadService.folders.remove(0);
                DownloadService.downloadList.remove(0);

                // When the call was cancelled or nothing remains, message what=2 with obj "0" goes
                // to the service handler and finished is set. Example: with three queued items,
                // finishing the first leaves two, so the else branch starts the next one.
                if (call.isCanceled() || DownloadService.downloadList.isEmpty()) {
                    Message msg =  ((DownloadService) ((DownloadWorker) target).owner).handler.obtainMessage();
                    msg.what = 2;
                    msg.obj = "0";
                    ((DownloadService) ((DownloadWorker) target).owner).handler.sendMessage(msg);
                    ((DownloadService) ((DownloadWorker) target).owner).finished = true;
                } else {
                    // A new thread running a case-21 DownloadWorker handles the next head item. It
                    // is stored as the service's worker before it starts.
                    Thread worker = new Thread(new DownloadWorker(21, ((DownloadService) ((DownloadWorker) target).owner)));
                    ((DownloadService) ((DownloadWorker) target).owner).worker = worker;
                    worker.start();
                }
            }
        }
    }

    /**
     * Case 21, and any case other than 16, counts name/value pairs by halving the array length; 6
     * entries give 3 and 5 give 2. Case 16 returns the cache's current size.
     */
    public final int size() {
        switch (caseId) {
            case 21:
                return ((String[])this.target).length / 2;

            case 16:
                return ((LruCache) target).size ();

            default:
                return ((String[])this.target).length / 2;
        }
    }

    @Override
    public final String toString() {
        // Case 21 renders each pair as "name: value" followed by a newline. For example,
        // {"Host","a","Accept","b"} gives "Host: a\nAccept: b\n". Because size() rounds down, a
        // trailing unpaired name is left out.
        switch (caseId) {

            case 21:
                StringBuilder result = new StringBuilder();
                int size = size();
                for (int pair = 0; pair < size; pair++) {
                    String value = null;
                    int nameIndex = pair * 2;
                    String name = (nameIndex < 0 || nameIndex >= ((String[])this.target).length) ? null : ((String[])this.target)[nameIndex];
                    result.append(name).append(": ");
                    int valueIndex = nameIndex + 1;
                    if (valueIndex >= 0 && valueIndex < ((String[])this.target).length) {
                        value = ((String[])this.target)[valueIndex];
                    }
                    result.append(value).append("\n");
                }
                return result.toString();


            default:
                 return super.toString();
        }
    }

    // Default port for the connection's scheme
    @Override
    public final int getPort() {
        int protocolType = ((ConnectionInfo) this.target).scheme;
        // The scheme's ordinal picks the port. Ordinal 0 gives 443 and ordinal 1 gives 80, the
        // standard HTTPS and HTTP ports, and any other ordinal throws AssertionError naming the
        // scheme.
        int protocolIndex = EnumOrdinals.ordinal(protocolType);
        if (protocolIndex != 0) {
            if (protocolIndex != 1) {
                throw new AssertionError(helpers.DialogStyler.schemeName(protocolType).concat(" not handled"));
            }
            return 80;
        }
        return 443;
    }

    @Override
    public final Object apply(Object input) {

        // Case 23 sorts the given List in place with target as the Comparator and returns that
        // same list. Case 22 turns a two-element array into an ItemResult and rejects any other
        // length.
        switch (caseId) {

            case 23:
                List list = (List)input;
                Collections.sort(list, (Comparator) this.target);
                return list;

            case 22:
                Object[] pair = (Object[]) input;
                int length = pair.length;
                if (length == 2) {
                    // Element 0 must be a String and element 1 a TaskData; other types fail the
                    // casts with ClassCastException.
                    return new ItemResult((String) pair[0], (TaskData) pair[1]);
                }
                throw new IllegalArgumentException("Array of size 2 expected but got " + length);

            default:
                // Any other case wraps the input in a one-element array, hands it to the zipper
                // held by target, and refuses a null result with the given message.
                Object result = ((Mapper) ((ZipperHolder) this.target).zipper).apply(new Object[] { input });
                ObjectsChecker.checkNotNull(result, "The zipper returned a null value");
                return result;
        }
    }

    public final String encrypt(String s) {
        try {
            // A new CryptoCipher is made for each call, with target as the key. Any exception is
            // printed, and the literal text "null" is returned instead of throwing.
            return new CryptoCipher().encrypt(s, ((SecretKey) target));
        } catch (Exception e) {
            e.printStackTrace();
            return "null";
        }
    }

    /**
     * On failure this decrypts the literal "null", the same text encrypt returns on error; when
     * that fails too (no key), the literal itself is returned.
     */
    public final String decrypt(String s) {

        try {
            return new CryptoCipher().decrypt(s, ((SecretKey) target));
        } catch (Exception e) {
            try {
                return new CryptoCipher().decrypt("null", ((SecretKey) target));
            } catch (Exception keyFailure) {
                return "null";
            }
        }

    }

    /**
     * Case 7 passes the chosen screen count straight to MultipleScreenActivity. Any other case
     * treats target as SettingMultiScreenActivity, saves the mode, swaps two views and schedules a
     * follow-up action.
     */
    public final void applyScreenMode(int mode) {

        switch (this.caseId) {
            case 7:

                MultipleScreenActivity  multipleScreenActivity = (MultipleScreenActivity) target;
                multipleScreenActivity.applyScreenCount(mode);
                break;

            default:

                // The mode is stored as screen_data through the prefs editor. apply() makes it
                // visible to readers of the same SharedPreferences at once and writes it to disk
                // later.
                ApiClient  prefs = ((SettingMultiScreenActivity ) target).prefs;
                ((SharedPreferences.Editor) prefs.store).putInt("screen_data", mode);
                ((SharedPreferences.Editor) prefs.store).apply();
                ((SettingMultiScreenActivity ) target).findViewById(2131362696).setVisibility(View.GONE);
                ((SettingMultiScreenActivity ) target).findViewById(2131362426).setVisibility(View.VISIBLE);
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread that has one, such as the main thread. The case-18 action runs after
                // 500 ms.
                new Handler().postDelayed(new DelayedAction(18, this), 500L);
                break;
        }

    }

    @Override
    public final void  onSignInResult( String result
            ,  String username,  String password,  String message
            ,  int auth
            ,  String status
            ,  String expDate
            ,  String isTrial
            ,  String activeCons
            ,  String  createdAt,  String maxConnections,  String allowedOutputFormats,  boolean xui,  String version,  int revision,  String  url
            ,  String port
            ,  String httpsPort
            ,  String serverProtocol
            ,  String rtmpPort
            ,  int timestampNow,  String timeNow,  String timezone
            )
    {
        ((SignInActivity ) target).progressDialog.dismiss();
        if (!((SignInActivity ) target).isFinishing()) {
            // On result "1", the typed URL, username, password and pin are saved as a login row
            // and the server's details go to preferences. Any exception in this block is only
            // printed, and goHome still runs afterwards.
            if (result.equals("1")) {
                try {

                    ApiClient loginPrefs;
                    // xuiMode picks both the row's type tag ("xui" or "stream") and the login type
                    // ("one_ui" or "stream"); the stored details are the same either way.
                    // Boolean.TRUE.equals treats a null xuiMode as false.
                    if (Boolean.TRUE.equals(((SignInActivity ) target).xuiMode)) {
                        ((SignInActivity ) target).dbHelper.saveLogin(new LoginRequest("", ((SignInActivity ) target).urlInput.getText().toString(), ((SignInActivity ) target).usernameInput.getText().toString(), ((SignInActivity ) target).passwordInput.getText().toString(), ((SignInActivity ) target).pinInput.getText().toString(), "xui"));
                        ApiClient prefs = ((SignInActivity ) target).prefsManager;
                        prefs.setLoginDetails(username, password, message, auth, status, expDate, isTrial, activeCons, createdAt, maxConnections, xui, version, revision, url, port, httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, timezone);

                        loginPrefs = ((SignInActivity ) target).prefsManager;
                        loginPrefs.setLoginType("one_ui");

                    } else {
                        ((SignInActivity ) target).dbHelper.saveLogin(new LoginRequest("", ((SignInActivity )target).urlInput.getText().toString(), ((SignInActivity )target).usernameInput.getText().toString(), ((SignInActivity )target).passwordInput.getText().toString(), ((SignInActivity )target).pinInput.getText().toString(), "stream"));
                        ApiClient prefs = ((SignInActivity )target).prefsManager;
                        prefs.setLoginDetails(username, password, message, auth, status, expDate, isTrial, activeCons, createdAt, maxConnections, xui, version, revision, url, port, httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, timezone);
                        loginPrefs = ((SignInActivity )target).prefsManager;
                        loginPrefs.setLoginType("stream");

                    }
                    // The live format comes from the server's allowed formats. An empty string
                    // gives 0, text containing "m3u8" gives 2, and anything else gives 1, so
                    // "m3u8,ts" gives 2.
                    if (!allowedOutputFormats.isEmpty()) {
                        if (allowedOutputFormats.contains("m3u8")) {
                            ((SignInActivity ) target).prefsManager.setLiveFormat(2) ;
                        } else {
                            ((SignInActivity ) target).prefsManager.setLiveFormat(1);
                        }
                    } else {
                        ((SignInActivity ) target).prefsManager.setLiveFormat(0);
                    }
                    ((SignInActivity )target).prefsManager.setCurrentUser(((SignInActivity )target).urlInput.getText().toString());

                    loginPrefs = ((SignInActivity ) target).prefsManager;
                    loginPrefs.resetLiveState();
                    ((SignInActivity ) target).prefsManager.resetMovieState();
                    ((SignInActivity ) target).prefsManager.resetSeriesState();
                    // The interstitial's counters are reset for the new account.
                    AppConfig.isSessionChecked = Boolean.FALSE;
                    AppConfig.sessionCount = 0;
                    AppConfig.sessionLimit = 15;
                    Toast.makeText(((SignInActivity ) target), "Login successfully.", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.goHome((SignInActivity) target);
            } else {
                // Any result other than "1" re-shows the form so the user can retry, and a short
                // error toast follows.
                SignInActivity.showForm(((SignInActivity) target), true);
                com.norronex.dana.util.Dialogs.toast((SignInActivity) target, ((SignInActivity ) target).getString(2131886198), Toast.LENGTH_SHORT);
            }
        }

    }

    @Override
    public final void refreshView()
    {
        // Shows each screen's loading state. Cases 0 and 11 hide their form behind a progress
        // dialog, 5 shows the EPG progress view, 8 clears the speed text and swaps views, and 9
        // hides and clears the current programme.
        switch (this.caseId) {

            case 0:
                AddPlaylistActivity.showLoading(((AddPlaylistActivity ) target), true);
                ((AddPlaylistActivity ) target).progressDialog.show();
                break;

            case 1:
                // removeAllViews before addView stops repeated calls from stacking shimmer
                // layouts. The isShowing check likewise keeps the loading dialog from being shown
                // twice.
                if (Boolean.TRUE.equals(((DetailsMovieActivity) target).prefs.isShimmerDetails())) {
                    ((DetailsMovieActivity)target).detailsLayout.setVisibility(View.GONE);
                    ((DetailsMovieActivity)target).overlayContainer.setVisibility(View.VISIBLE);
                    ((DetailsMovieActivity)target).overlayContainer.removeAllViews();
                    View view = ((LayoutInflater)((DetailsMovieActivity)target).getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131558616, null);
                    ((DetailsMovieActivity)target).overlayContainer.addView(view);
                } else {
                    ((DetailsMovieActivity)target).detailsLayout.setVisibility(View.VISIBLE);
                    if (!((DetailsMovieActivity) target).loadingDialog.isShowing()) {
                        ((DetailsMovieActivity)target).loadingDialog.show();
                    }
                }
                break;

            case 2:

                // Same shimmer-or-dialog choice as case 1, with the series screen's own layout.
                if (Boolean.TRUE.equals(((DetailsSeriesActivity) target).prefs.isShimmerDetails())) {
                    ((DetailsSeriesActivity) target).detailsLayout.setVisibility(View.GONE);
                    ((DetailsSeriesActivity) target).overlayContainer.setVisibility(View.VISIBLE);
                    ((DetailsSeriesActivity) target).overlayContainer.removeAllViews();
                    View view = ((LayoutInflater) ((DetailsSeriesActivity) target).getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131558617, null);
                    ((DetailsSeriesActivity) target).overlayContainer.addView(view);
                } else {
                    ((DetailsSeriesActivity) target).detailsLayout.setVisibility(View.VISIBLE);
                    if (!((DetailsSeriesActivity) target).loadingDialog.isShowing()) {
                        ((DetailsSeriesActivity) target).loadingDialog.show();
                    }
                }
                break;

            case 5:
                ((EPGActivity ) target).progressView.setVisibility(View.VISIBLE);
                break;

            case 8:
                ((NetworkSpeedActivity) target).speedText.setText("");
                ((NetworkSpeedActivity) target).speedText.setVisibility(View.GONE);
                ((NetworkSpeedActivity) target).findViewById(2131362699).setVisibility(View.GONE);
                ((NetworkSpeedActivity) target).findViewById(2131362428).setVisibility(View.VISIBLE);
                break;

            case 9:
                ((PlayerLiveActivity ) target).epgLayout.setVisibility(View.GONE);
                ((PlayerLiveActivity ) target).programTitle.setText("");
                ((PlayerLiveActivity ) target).programTime.setText("");
                break;

            case 11:
                SignInActivity.showForm(((SignInActivity) target), false);
                ((SignInActivity) target).progressDialog.show();
                break;

            case 12:
                // The progress bar replaces the list only while no devices are listed. A refresh
                // with devices already shown leaves the view unchanged.
                if (((SignInDeviceActivity) target).devices.isEmpty()) {
                    ((SignInDeviceActivity) target).deviceList.setVisibility(View.GONE);
                    ((SignInDeviceActivity) target).progressBar.setVisibility(View.VISIBLE);
                    ((SignInDeviceActivity) target).emptyContainer.setVisibility(View.GONE);
                }
                break;

            // Any other case treats target as a ReportDialog and shows its loading dialog.
            default:
                ((ReportDialog) target).loadingDialog.show();
                break;
        }
    }

    /**
     * Image-load outcome for InterstitialActivity; both success and error only hide its progress
     * bar.
     */
    @Override
    public final void onSuccess() { ((InterstitialActivity ) target).progressBar.setVisibility(View.GONE); }

    /**
     * The exception is not logged or shown.
     */
    @Override
    public final void onError(Exception exception) { ((InterstitialActivity ) target).progressBar.setVisibility(View.GONE); }

    @Override
    public final void onLoginResult(String result, ArrayList finalResponse){

        // Case 0 handles a playlist login, 8 a speed test, 5 EPG listings, and the default the
        // live player's current programme. In the cases that check result, "1" means success.
        switch (this.caseId) {

            case 0:
                ((AddPlaylistActivity ) target).progressDialog.dismiss();
                if (!((AddPlaylistActivity ) target).isFinishing()) {
                    AddPlaylistActivity activity;
                    String message;
                    if (result.equals("1")) {
                        // A successful, non-empty playlist is serialised with Gson and stored as
                        // json_playlist. The login type and current user are then set, and
                        // PlaylistActivity opens with CLEAR_TOP while this activity finishes.
                        if (!finalResponse.isEmpty()) {
                            ActivitySession session = ((AddPlaylistActivity ) target).session;
                            GsonBuilder builder = new GsonBuilder();
                            Gson mapper = builder.create();
                            Class type = finalResponse.getClass();
                            StringWriter writer = new StringWriter();
                            try {
                                mapper.toJson(finalResponse, type, mapper.newJsonWriter(writer));
                            } catch (IOException e) {
                                throw new JsonIOException(e);
                            }
                            String json = writer.toString();
                            session.editor.putString("json_playlist", json);
                            session.editor.apply();
                            // Only a new playlist, not one being edited, gets a login row. That
                            // row stores the name in three fields and the URL in the fourth.
                            if (Boolean.FALSE.equals(((AddPlaylistActivity ) target).isEditing)) {
                                ((AddPlaylistActivity ) target).dbHelper.saveLogin(new LoginRequest("", ((AddPlaylistActivity ) target).nameField.getText().toString(), ((AddPlaylistActivity ) target).nameField.getText().toString(), ((AddPlaylistActivity ) target).nameField.getText().toString(), ((AddPlaylistActivity ) target).urlField.getText().toString(), "playlist"));
                            }
                            Toast.makeText(((AddPlaylistActivity ) target), "Login successfully.", Toast.LENGTH_SHORT).show();
                            ((AddPlaylistActivity ) target).prefs.setLoginType("playlist");
                            ((AddPlaylistActivity ) target).prefs.setCurrentUser(((AddPlaylistActivity ) target).nameField.getText().toString());
                            Intent intent = new Intent(((AddPlaylistActivity ) target), PlaylistActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            ((AddPlaylistActivity ) target).startActivity(intent);
                            ((AddPlaylistActivity ) target).finish();
                            return;
                        }
                        // Success with an empty list and failure while editing share one message
                        // resource, while failure on a new playlist uses another. Both paths
                        // restore the form first.
                        AddPlaylistActivity.showLoading(((AddPlaylistActivity ) target), false);
                        activity = (AddPlaylistActivity) target;
                        message = activity.getString(2131886199);
                    } else {
                        AddPlaylistActivity.showLoading(((AddPlaylistActivity ) target), false);
                        if (Boolean.FALSE.equals(((AddPlaylistActivity ) target).isEditing)) {
                            activity = (AddPlaylistActivity) target;
                            message = activity.getString(2131886205);
                        } else {
                            activity = (AddPlaylistActivity) target;
                            message = activity.getString(2131886199);
                        }
                    }
                    com.norronex.dana.util.Dialogs.toast(activity, message, Toast.LENGTH_SHORT);
                }
                break;

            case 8: {
                // The speed test's result: the speed, or the network error message
                NetworkSpeedActivity activity = (NetworkSpeedActivity) target;
                activity.findViewById(2131362428).setVisibility(View.GONE);
                activity.findViewById(2131362699).setVisibility(View.VISIBLE);
                // On success, the first element of finalResponse is the text shown, so a
                // successful result must carry at least one element.
                activity.speedText.setText(result.equals("1") ? (String) finalResponse.get(0) : activity.getString(2131886205));
                activity.speedText.setVisibility(View.VISIBLE);
                break;
            }

            case 5:
                ((EPGActivity ) target).progressView.setVisibility(View.GONE);
                // Non-empty results are appended to the activity's listings. The whole list is
                // then wrapped in one new "listings" section, so each call adds another section
                // and the view scrolls to the last one.
                if (!((EPGActivity) target).isFinishing()) {
                    if (!finalResponse.isEmpty()) {
                        ((EPGActivity ) target).listings.addAll(finalResponse);
                    }
                    EPGActivity epgActivity = (EPGActivity) target;

                    ListingSection categorySection = new ListingSection("listings");
                    ArrayList arrayList = epgActivity.listings;
                    // With no listings, one placeholder entry is shown. Its title is
                    // Base64-encoded because entry titles are decoded before display, as the
                    // default case does.
                    if (arrayList.isEmpty()) {
                        arrayList = new ArrayList();
                        byte[] encoded = Base64.encode("No Data Found".getBytes(), Base64.DEFAULT);
                        String title = new String(encoded);
                        arrayList.add(new EpgEntry(title, "", ""));
                    }
                    categorySection.listings = arrayList;
                    ArrayList sections = epgActivity.sections;
                    sections.add(categorySection);
                    RecyclerView recyclerView = (RecyclerView) epgActivity.findViewById(2131362499);
                    recyclerView.setLayoutManager(new LinearLayoutManager(epgActivity));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setHasFixedSize(true);
                    // A new adapter is set on each call, so the RecyclerView rebuilds from the
                    // full sections list rather than updating in place.
                    recyclerView.setAdapter(new EpgAdapter(epgActivity, sections));
                    recyclerView.scrollToPosition(sections.size() - 1);
                }
                break;

            default:
                // Only the first entry is used, as the current programme. Its Base64 title is
                // decoded and its times are shown as "start - end". Empty results leave the view
                // that refreshView case 9 cleared and hid.
                if (!((PlayerLiveActivity ) target).isFinishing() && !finalResponse.isEmpty()) {
                    final TextView textView = ((PlayerLiveActivity ) target).programTitle;
                    byte[] decode = Base64.decode(((EpgEntry) finalResponse.get(0)).title, Base64.DEFAULT);
                    final String title = new String(decode);
                    textView.setText(title);
                    ((PlayerLiveActivity ) target).programTime.setText(Utils.formatTime(((EpgEntry) finalResponse.get(0)).startTime) + " - " + Utils.formatTime(((EpgEntry) finalResponse.get(0)).endTime));
                    ((PlayerLiveActivity ) target).epgLayout.setVisibility(View.VISIBLE);
                }
                break;

        }


    }

    // Starts the outbound stream with the given headers; a payload, if any, goes into the query string
    public final void sendRequest( RequestHeaders headers,   byte[] payload) {

        TraceSection.begin();
        try {

            // The path is "/" plus the method's full name. A payload switches the stream to GET
            // and is appended as standard Base64, so bytes {1,2,3} give "?AQID".
            String path = "/" + ((ClientStream ) target).method.fullName;
            if (payload != null) {
                ((ClientStream ) target).useGet = true;
                path = (path + "?") + BaseEncoding.base64().encode(payload);
            }
            // The transport state is started while holding that state's own lock, so the start
            // does not interleave with other code synchronising on it.
            synchronized (((ClientStream ) target).state.lock) {
                TransportState.start(((ClientStream ) target).state, headers, path);
            }
        } catch (Throwable th) {
            try {
                TraceSection.impl.getClass();
            } catch (Throwable closeError) {
                th.addSuppressed(closeError);
            }
            throw th;
        }
        // On the normal path, the same closing trace step ends the section begun above.
        TraceSection.impl.getClass();
    }
}
