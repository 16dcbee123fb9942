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

/**
 * Runs the background work and UI updates for several activities from one AsyncTask, and mode
 * picks which one. The context is cast to that mode's activity type, so mode and context must
 * match. In onPreExecute and handleResult a mismatched cast is not caught.
 */
public final class ActivityLoadTask extends AsyncTask<String, String, Object> {

    // Selects which activity this task works for; 6 loads the interstitial ad settings.
    public final int mode;
    public final Context context;


    /**
     * Returns "1" on success and "0" on failure for mode 0 and the default branch. Modes 1 to 5
     * return null. handleResult reads the result string only in mode 0.
     */
    public final String runInBackground() {
        String result = "0";
        switch (mode) {
            case 0 -> {
                try {
                    AddSingleURLActivity activity = (AddSingleURLActivity) context;
                    // The stream is created with an empty first argument; only the name and URL
                    // fields come from the form.
                    SingleStream singleStream = new SingleStream("", activity.nameField.getText().toString(), activity.urlField.getText().toString());
                    activity.singleStreamStore.addSingleStream(singleStream);
                    result = "1";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 1 -> {
                try {
                    CategoriesActivity activity1 = (CategoriesActivity) context;
                    // Appends to the activity's list off the main thread; the adapter is only
                    // attached later in handleResult.
                    activity1.categories.addAll(activity1.session.getLiveCategories());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            case 2 -> {
                try {
                    DownloadActivity activity2 = (DownloadActivity) context;
                    ArrayList<DownloadItem> db = activity2.downloadStore.getDownloads();
                    // If getExternalFilesDir returns null, this throws and is caught, so the
                    // download list stays empty.
                    String downloadDir = activity2.getExternalFilesDir("").getAbsolutePath() + File.separator + "temp";
                    File[] VodList = new File(downloadDir).listFiles();
                    if (VodList != null) {
                        for (File file : VodList) {
                            for (int i = 0; i < db.size(); i++) {
                                // A file matches a record when its name contains the record's
                                // tempName. The first matching record wins and the inner loop
                                // stops.
                                if (new File(file.getAbsolutePath()).getName().contains(db.get(i).tempName)) {
                                    DownloadItem tempDownLoadItem = db.get(i);
                                    // Sets filePath on the record returned by the store, and that
                                    // same object goes into the list.
                                    tempDownLoadItem.filePath = file.getAbsolutePath();
                                    activity2.downloads.add(tempDownLoadItem);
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
                    SettingActivity activity3 = (SettingActivity) context;
                    File cacheDir = activity3.getCacheDir();
                    if (cacheDir != null) {
                        // Failures while clearing the cache are ignored.
                        try {
                            if (cacheDir.isDirectory()) {
                                CacheCleaner.clearDirectory(cacheDir);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            // File.delete fails on a non-empty directory, so the directory is
                            // cleared first.
                            cacheDir.delete();
                        } catch (Exception e) {
                        }
                    }
                    externalCacheDir = activity3.getExternalCacheDir();
                    // With no external cache directory, the task returns before touching external
                    // storage.
                    if (externalCacheDir == null) {
                        return null;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return null;
                }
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
                    SingleStreamActivity activity4 = (SingleStreamActivity) context;
                    activity4.streams.addAll(activity4.streamStore.getSingleStreams());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            case 5 -> {
                try {
                    UsersListActivity usersListActivity = (UsersListActivity) context;
                    DBHelper apiClient = new DBHelper(usersListActivity);
                    usersListActivity.users.addAll(apiClient.getUsers());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return null;
            }
            default -> {
                try {
                    // Default branch (mode 6): fetches the interstitial ad settings.
                    String jsonString = Utils.request("https://app.media-portal.example:2087/api.php", buildRequest());
                    JSONObject mainJson = new JSONObject(jsonString);
                    // Each array element overwrites the same AppConfig fields, so the last element
                    // wins. An empty array leaves earlier values and still yields "1".
                    for (int i2 = 0; i2 < mainJson.getJSONArray("NEMOSOFTS_APP").length(); i2++) {
                        JSONObject oo = mainJson.getJSONArray("NEMOSOFTS_APP").getJSONObject(i2);
                        AppConfig.adsImage = oo.getString("ads_image");
                        AppConfig.adsRedirectType = oo.getString("ads_redirect_type");
                        AppConfig.adsRedirectUrl = oo.getString("ads_redirect_url");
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

        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        JsonTreeWriter treeWriter = new JsonTreeWriter();
        gson.toJson(new Object(), Object.class, treeWriter);
        JsonObject obj = (JsonObject) treeWriter.get();
        obj.addProperty("helper_name", "get_interstitial");
        obj.addProperty("application_id", context.getPackageName());

        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();
        requestBuilder.setType(MultipartBody.FORM);
        // Flag 0 is Base64.DEFAULT, which wraps lines and ends the output with a newline.
        byte[] encodedString = Base64.encode(obj.toString().getBytes(), 0);
        String myVal = new String(encodedString);
        requestBuilder.addFormDataPart("data", myVal);

        return requestBuilder.build();
    }


    /**
     * Runs on the main thread. Dialogs are dismissed before the isFinishing check, so they close
     * even if the activity is going away.
     */
    public final void handleResult(String result) {
        switch (mode) {
            case 0 -> {
                AddSingleURLActivity activity = (AddSingleURLActivity) context;
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (result.equals("1")) {
                        String RETURN_HOME = "single_stream";
                        activity.apiClient.setLoginType(RETURN_HOME);
                        Handler handle = new Handler();
                        Runnable myRun = new AddSingleURLRunnable(activity, 1);
                        // The 500 ms delay runs after the screen selection has been made.
                        handle.postDelayed(myRun, 500);
                    } else {
                        AddSingleURLActivity.showLoading(activity, true);
                        com.norronex.dana.util.Dialogs.toast(activity, activity.getString(R.string.all_error), Toast.LENGTH_SHORT);
                    }
                }
            }
            case 1 -> {
                CategoriesActivity activity1 = (CategoriesActivity) context;
                activity1.loadingDialog.dismiss();
                if (!activity1.isFinishing()) {
                    if (!activity1.categories.isEmpty()) {
                        EpgAdapter adapter = new EpgAdapter(activity1.categories, new CategoriesCallback(activity1), 1);
                        activity1.categoriesList.setAdapter(adapter);
                        activity1.updateContentView();
                    } else {
                        activity1.updateContentView();
                    }
                }
            }
            case 2 -> {
                DownloadActivity activity2 = (DownloadActivity) context;
                activity2.progressDialog.dismiss();
                if (!activity2.isFinishing()) {
                    if (!activity2.downloads.isEmpty()) {
                        DownloadAdapter downloadAdapter = new DownloadAdapter(activity2, activity2.downloads, new ActionHandler(3, activity2));
                        activity2.recyclerView.setAdapter(downloadAdapter);
                        if (Utils.isTvBox(activity2)) {
                            activity2.recyclerView.requestFocus();
                        }
                        activity2.updateEmptyState();
                    } else {
                        activity2.updateEmptyState();
                    }
                }
            }
            case 3 -> {
                SettingActivity activity3 = (SettingActivity) context;
                activity3.loadingDialog.dismiss();
                // Shown as "0 MB" whether or not the deletes succeeded.
                activity3.cacheSize = "0 MB";
                activity3.populateItems();
                if (activity3.adapter != null) {
                    activity3.adapter.notifyDataSetChanged();
                }
            }
            case 4 -> {
                SingleStreamActivity activity4 = (SingleStreamActivity) context;
                if (!activity4.isFinishing()) {
                    if (!activity4.streams.isEmpty()) {
                        StreamAdapter adapter2 = new StreamAdapter(activity4, activity4.streams, new PlaylistController(24, activity4));
                        activity4.recyclerView.setAdapter(adapter2);
                        if (Utils.isTvBox(activity4)) {
                            activity4.recyclerView.requestFocus();
                        }
                        activity4.updateEmptyState();
                    } else {
                        activity4.updateEmptyState();
                    }
                }
            }
            case 5 -> {
                UsersListActivity activity5 = (UsersListActivity) context;
                if (!activity5.isFinishing()) {
                    // users is checked for null here, unlike the other modes' lists.
                    if (activity5.users == null || activity5.users.isEmpty()) {
                        activity5.updateEmptyState();
                    } else {
                        StreamAdapter adapter3 = new StreamAdapter(activity5, activity5.users, new PlaylistController(25, activity5));
                        activity5.usersList.setAdapter(adapter3);
                        if (Utils.isTvBox(activity5)) {
                            activity5.usersList.requestFocus();
                        }
                        activity5.updateEmptyState();
                    }
                }
            }
            default -> {
            }
        }
        super.onPostExecute(result);
    }


    @Override // android.os.AsyncTask
    public final Object doInBackground(String[] strArr) {
        return runInBackground();
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object o) {
        // doInBackground only ever returns a String or null, so this cast holds.
        handleResult((String) o);
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute()
    {
        switch (mode)
        {
            case 0:
                AddSingleURLActivity activity = (AddSingleURLActivity) context;
                AddSingleURLActivity.showLoading(activity, false);
                activity.progressDialog.show();
                break;
            case 1:
                CategoriesActivity activity1 = (CategoriesActivity) context;
                activity1.loadingDialog.show();
                break;
            case 2:
                DownloadActivity activity2 = (DownloadActivity) context;
                // Cleared before each load so a reload does not duplicate entries.
                activity2.downloads.clear();
                activity2.emptyLayout.setVisibility(View.GONE);
                activity2.recyclerView.setVisibility(View.GONE);
                activity2.progressDialog.show();
                break;
            case 3:
                SettingActivity activity4 = (SettingActivity) context;
                activity4.loadingDialog.show();
                break;
            case 4:
            case 5:
                break;
            default:
                break;
        }
        super.onPreExecute();
    }

    /**
     * A context-only task always runs mode 6.
     */
    public ActivityLoadTask(Context ctx) {
        this.mode = 6;
        context=ctx;
    }

    public ActivityLoadTask(BaseActivity activity, int mode) {
        this.mode = mode;
        context = activity;
    }


}
