/*
 * Runs one of several jobs, chosen by mode, on an AsyncTask; each job is tied to the activity
 * passed as context. Modes 0 to 5 save a single stream URL, load live categories, match download
 * records to files, clear the caches, load saved single streams or load user accounts. Any other
 * mode fetches the interstitial ad settings. onPreExecute shows that activity's loading UI,
 * runInBackground fills the activity's public lists or AppConfig statics, and handleResult then
 * dismisses dialogs and binds adapters. The activity's fields are therefore the only hand-off
 * between the background and main-thread steps.
 */
package app.listeners;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import app.adapter.StreamAdapter;
import app.config.AppConfig;
import app.compat.PlaylistController;
import app.core.BaseActivity;
import app.database.DBHelper;
import app.io.CacheCleaner;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.JsonTreeWriter;
import app.list.DownloadAdapter;
import app.list.EpgAdapter;
import app.model.DownloadItem;
import app.model.SingleStream;
import app.util.Utils;

import com.norronex.dana.R;
import com.norronex.dana.activity.AddSingleURLActivity;
import com.norronex.dana.activity.CategoriesActivity;
import com.norronex.dana.activity.DownloadActivity;
import com.norronex.dana.activity.SettingActivity;
import com.norronex.dana.activity.UI.SingleStreamActivity;
import com.norronex.dana.activity.UsersListActivity;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import okhttp3.MultipartBody;

public final class ActivityLoadTask extends AsyncTask<String, String, Object> {

    // Selects which activity this task works for; 6 loads the interstitial ad settings.
    public final int mode;
    /**
     * Must be the activity subclass that mode expects, since every mode-specific branch casts it.
     * A mismatch throws ClassCastException, which runInBackground catches and logs but
     * onPreExecute and handleResult do not.
     */
    public final Context context;


    /**
     * Called from doInBackground off the main thread. result starts as "0" and becomes "1" only
     * when mode 0 or the default branch completes without an exception. Modes 1 to 5 return null
     * early, so their post step looks at the filled lists, not at result. Exceptions are printed
     * and swallowed, so a failed load just leaves the list as it was.
     */
    public final String runInBackground() {
        String result = "0";
        switch (mode) {
            case 0 -> {
                try {
                    AddSingleURLActivity activity = (AddSingleURLActivity) context;
                    SingleStream singleStream = new SingleStream("", activity.nameField.getText().toString(), activity.urlField.getText().toString());
                    // result turns "1" only after addSingleStream returns without throwing; the
                    // name and URL are taken from the form fields exactly as typed.
                    activity.singleStreamStore.addSingleStream(singleStream);
                    result = "1";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 1 -> {
                try {
                    CategoriesActivity categoriesActivity = (CategoriesActivity) context;
                    // Appends to whatever the list already holds; of all the modes, only mode 2
                    // clears its list in onPreExecute.
                    categoriesActivity.categories.addAll(categoriesActivity.session.getLiveCategories());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            case 2 -> {
                try {
                    DownloadActivity downloadActivity = (DownloadActivity) context;
                    ArrayList<DownloadItem> records = downloadActivity.downloadStore.getDownloads();
                    // getExternalFilesDir returns null when external storage is unavailable. That
                    // throws here and is caught, leaving downloads empty.
                    String downloadDir = downloadActivity.getExternalFilesDir("").getAbsolutePath() + File.separator + "temp";
                    File[] files = new File(downloadDir).listFiles();
                    // listFiles returns null for a missing or unreadable directory, which yields
                    // no downloads rather than an error.
                    if (files != null) {
                        for (File file : files) {
                            // Each file is matched to the first record whose tempName is a
                            // substring of the file's name; for example, file temp/ab12.mp4
                            // matches tempName "ab12". That record gets the file's path and is
                            // added, and the break stops the search. Records with no file on disk
                            // are never added.
                            for (int i = 0; i < records.size(); i++) {
                                if (new File(file.getAbsolutePath()).getName().contains(records.get(i).tempName)) {
                                    DownloadItem record = records.get(i);
                                    record.filePath = file.getAbsolutePath();
                                    downloadActivity.downloads.add(record);
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            case 3 -> {
                File externalCacheDir;
                try {
                    SettingActivity settingActivity = (SettingActivity) context;
                    // Contents are cleared before the delete because File.delete removes only an
                    // empty directory. Each step has its own catch, so one failure still lets the
                    // next step and the external cache run.
                    File cacheDir = settingActivity.getCacheDir();
                    if (cacheDir != null) {
                        // Failures while clearing the cache are ignored.
                        try {
                            if (cacheDir.isDirectory()) {
                                CacheCleaner.clearDirectory(cacheDir);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            cacheDir.delete();
                        } catch (Exception e) {
                        }
                    }
                    // A null external cache ends the task here; the internal cache has already
                    // been handled by then.
                    externalCacheDir = settingActivity.getExternalCacheDir();
                    if (externalCacheDir == null) {
                        return null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                // Kept outside the first try, where externalCacheDir is known to be assigned and
                // non-null; the same clear-then-delete order applies.
                try {
                    if (externalCacheDir.isDirectory()) {
                        CacheCleaner.clearDirectory(externalCacheDir);
                    }
                } catch (Exception e) {
                }
                try {
                    externalCacheDir.delete();
                } catch (Exception e) {
                }
                return null;
            }
            case 4 -> {
                try {
                    SingleStreamActivity singleStreamActivity = (SingleStreamActivity) context;
                    singleStreamActivity.streams.addAll(singleStreamActivity.streamStore.getSingleStreams());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            case 5 -> {
                try {
                    UsersListActivity usersListActivity = (UsersListActivity) context;
                    DBHelper dbHelper = new DBHelper(usersListActivity);
                    // A DBHelper is built on the activity for this read, and its users are
                    // appended to the activity's list.
                    usersListActivity.users.addAll(dbHelper.getUsers());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            default -> {
                try {
                    // Posts the base64 form from buildRequest and expects a JSON object holding a
                    // NEMOSOFTS_APP array.
                    String jsonString = Utils.request("https://app.media-portal.example:2087/api.php", buildRequest());
                    JSONObject mainJson = new JSONObject(jsonString);
                    // Every element overwrites the same three AppConfig statics, so the last
                    // element wins. An empty array changes nothing yet still gives "1". A missing
                    // key throws mid-loop and leaves "0", but values from earlier elements stay
                    // set.
                    for (int i = 0; i < mainJson.getJSONArray("NEMOSOFTS_APP").length(); i++) {
                        JSONObject app = mainJson.getJSONArray("NEMOSOFTS_APP").getJSONObject(i);
                        AppConfig.adsImage = app.getString("ads_image");
                        AppConfig.adsRedirectType = app.getString("ads_redirect_type");
                        AppConfig.adsRedirectUrl = app.getString("ads_redirect_url");
                    }
                    result = "1";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        return result;
    }

    // Builds the form body: the request fields as JSON, base64-encoded into the "data" part.
    public final MultipartBody buildRequest() {

        // Gson writes a plain new Object() as {} into the tree writer, which yields an empty
        // JsonObject. The two fields added next make it, for example,
        // {"helper_name":"get_interstitial","application_id":"<package name>"}.
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        JsonTreeWriter treeWriter = new JsonTreeWriter();
        gson.toJson(new Object(), Object.class, treeWriter);
        JsonObject fields = (JsonObject) treeWriter.get();
        fields.addProperty("helper_name", "get_interstitial");
        fields.addProperty("application_id", context.getPackageName());

        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();
        requestBuilder.setType(MultipartBody.FORM);
        // Base64.DEFAULT wraps long output with line breaks and ends it with a newline; that text
        // is sent as the "data" form part.
        byte[] encoded = Base64.encode(fields.toString().getBytes(), Base64.DEFAULT);
        String data = new String(encoded);
        requestBuilder.addFormDataPart("data", data);

        return requestBuilder.build();
    }


    /**
     * Runs on the main thread with runInBackground's return value. Modes that showed a dialog
     * dismiss it before the isFinishing check, so the dialog is closed even when the activity is
     * going away. The default mode has no UI to update.
     */
    public final void handleResult(String result) {
        switch (mode) {
            case 0 -> {
                AddSingleURLActivity activity = (AddSingleURLActivity) context;
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    // Only mode 0 reads result. On "1" it sets the login type to single_stream and
                    // runs AddSingleURLRunnable mode 1 after 500 ms. Otherwise it calls
                    // showLoading with true, where onPreExecute passed false, and shows the
                    // generic error toast.
                    if (result.equals("1")) {
                        String loginType = "single_stream";
                        activity.apiClient.setLoginType(loginType);
                        Handler handler = new Handler();
                        Runnable runnable = new AddSingleURLRunnable(activity, 1);
                        handler.postDelayed(runnable, 500);
                    } else {
                        AddSingleURLActivity.showLoading(activity, true);
                        com.norronex.dana.util.Dialogs.toast(activity, activity.getString(R.string.all_error), Toast.LENGTH_SHORT);
                    }
                }
            }
            case 1 -> {
                CategoriesActivity categoriesActivity = (CategoriesActivity) context;
                categoriesActivity.loadingDialog.dismiss();
                if (!categoriesActivity.isFinishing()) {
                    if (!categoriesActivity.categories.isEmpty()) {
                        // Category clicks go to CategoriesCallback. updateContentView runs on both
                        // branches, whether or not the list was filled.
                        EpgAdapter adapter = new EpgAdapter(categoriesActivity.categories, new CategoriesCallback(categoriesActivity), 1);
                        categoriesActivity.categoriesList.setAdapter(adapter);
                        categoriesActivity.updateContentView();
                    } else {
                        categoriesActivity.updateContentView();
                    }
                }
            }
            case 2 -> {
                DownloadActivity downloadActivity = (DownloadActivity) context;
                downloadActivity.progressDialog.dismiss();
                if (!downloadActivity.isFinishing()) {
                    if (!downloadActivity.downloads.isEmpty()) {
                        // ActionHandler mode 3 receives the row actions. On a TV box the list
                        // requests focus so the remote lands on it.
                        DownloadAdapter downloadAdapter = new DownloadAdapter(downloadActivity, downloadActivity.downloads, new ActionHandler(3, downloadActivity));
                        downloadActivity.recyclerView.setAdapter(downloadAdapter);
                        if (Utils.isTvBox(downloadActivity)) {
                            downloadActivity.recyclerView.requestFocus();
                        }
                        downloadActivity.updateEmptyState();
                    } else {
                        downloadActivity.updateEmptyState();
                    }
                }
            }
            case 3 -> {
                SettingActivity settingActivity = (SettingActivity) context;
                settingActivity.loadingDialog.dismiss();
                // Skips the isFinishing check and always reports "0 MB", even when a delete
                // failed. It then rebuilds the settings items and notifies the adapter if one
                // exists.
                settingActivity.cacheSize = "0 MB";
                settingActivity.populateItems();
                if (settingActivity.adapter != null) {
                    settingActivity.adapter.notifyDataSetChanged();
                }
            }
            case 4 -> {
                SingleStreamActivity singleStreamActivity = (SingleStreamActivity) context;
                if (!singleStreamActivity.isFinishing()) {
                    if (!singleStreamActivity.streams.isEmpty()) {
                        // Modes 4 and 5 use the same StreamAdapter; only the PlaylistController
                        // mode differs, 24 here and 25 for users.
                        StreamAdapter adapter = new StreamAdapter(singleStreamActivity, singleStreamActivity.streams, new PlaylistController(24, singleStreamActivity));
                        singleStreamActivity.recyclerView.setAdapter(adapter);
                        if (Utils.isTvBox(singleStreamActivity)) {
                            singleStreamActivity.recyclerView.requestFocus();
                        }
                        singleStreamActivity.updateEmptyState();
                    } else {
                        singleStreamActivity.updateEmptyState();
                    }
                }
            }
            case 5 -> {
                UsersListActivity usersListActivity = (UsersListActivity) context;
                if (!usersListActivity.isFinishing()) {
                    // Mode 5 also handles a null users list.
                    if (usersListActivity.users == null || usersListActivity.users.isEmpty()) {
                        usersListActivity.updateEmptyState();
                    } else {
                        StreamAdapter adapter = new StreamAdapter(usersListActivity, usersListActivity.users, new PlaylistController(25, usersListActivity));
                        usersListActivity.usersList.setAdapter(adapter);
                        if (Utils.isTvBox(usersListActivity)) {
                            usersListActivity.usersList.requestFocus();
                        }
                        usersListActivity.updateEmptyState();
                    }
                }
            }
            default -> {
            }
        }
        // AsyncTask's own onPostExecute does nothing, so this call has no effect on the result.
        super.onPostExecute(result);
    }


    @Override // android.os.AsyncTask
    public final Object doInBackground(String[] params) {
        // params are ignored; the mode chosen at construction decides the work.
        return runInBackground();
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        // Modes 1 to 5 pass null here, which casts to String without error.
        handleResult((String) result);
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute()
    {
        // Runs on the main thread before doInBackground. Modes 4 and 5 show nothing, which is why
        // their handleResult has no dialog to dismiss. Mode 2 clears downloads and hides both the
        // list and the empty layout, so stale rows don't show during the rescan.
        switch (mode)
        {
            case 0:
                AddSingleURLActivity activity = (AddSingleURLActivity) context;
                AddSingleURLActivity.showLoading(activity, false);
                activity.progressDialog.show();
                break;
            case 1:
                CategoriesActivity categoriesActivity = (CategoriesActivity) context;
                categoriesActivity.loadingDialog.show();
                break;
            case 2:
                DownloadActivity downloadActivity = (DownloadActivity) context;
                downloadActivity.downloads.clear();
                downloadActivity.emptyLayout.setVisibility(View.GONE);
                downloadActivity.recyclerView.setVisibility(View.GONE);
                downloadActivity.progressDialog.show();
                break;
            case 3:
                SettingActivity settingActivity = (SettingActivity) context;
                settingActivity.loadingDialog.show();
                break;
            case 4:
            case 5:
                break;
            default:
                break;
        }
        super.onPreExecute();
    }

    public ActivityLoadTask(Context ctx) {
        // Always selects mode 6, the ad-settings fetch; there, context is used only for its
        // package name in buildRequest.
        this.mode = 6;
        context=ctx;
    }

    public ActivityLoadTask(BaseActivity activity, int mode) {
        // Modes 0 to 5 need the matching activity subclass here, because each branch casts context
        // to it.
        this.mode = mode;
        context = activity;
    }


}
