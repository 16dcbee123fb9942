package app.loader;

import app.listeners.ActionHandler;
import app.listeners.SearchResultsCallback;

import app.model.Channel;
import models.EpgEntry;
import app.model.DownloadItem;

import okhttp3.MultipartBody;

import app.session.ApiClient;

import app.session.ActivitySession;

import app.util.Utils;

import app.callbacks.CategoryListener;
import listeners.StreamListener;

import cache.MovieDownloader;

import app.database.DBHelper;

import app.reports.ReportDialog;

import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.util.Dialogs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Runs one of five background jobs on an AsyncTask, chosen by mode, which each constructor fixes.
 * The same four Object fields are reused with a different meaning in each mode. onPreExecute
 * notifies listeners or clears stored data on the UI thread, doInBackground runs work(), and
 * onPostExecute passes work()'s status string to finish(), which delivers the outcome on the UI
 * thread. Mode 0 searches channels, 1 parses EPG listings, 2 caches live categories and streams, 3
 * sends a report, and 4 downloads a stream icon and records the download row.
 */
public final class TaskRunner extends AsyncTask {
    /**
     * Mode numbers match the switch cases in work(), finish(), onPreExecute() and onCancelled();
     * any other value makes work() return "1" and finish() do nothing.
     */
    public final int mode;
    /**
     * Mutable because work() writes results into it in modes 3 and 4; finish() reads them back.
     */
    public Object extra;
    public Object payload;
    public final Object owner;
    public final Object input;


    /**
     * Returns "1" on success and "0" when the mode's body throws. Mode 2 also returns "2" when the
     * categories response is empty. Mode 4 returns "0" when no file was written.
     */
    public final String work() {
        String result = "1";
        switch (mode) {
            case 0: {
                try {
                    // Caps how many search results are handed back.
                    int limit = 20;

                    ActivitySession session = (ActivitySession) input;
                    // Get a list of all matching channels
                    List<Channel> searchResults = session.searchChannels((String) extra);

                    // Reverse the list order

                    ArrayList<Channel> reversedList = new ArrayList<>(searchResults);
                    // Reversing and then taking the first min(20, size) items yields the last
                    // matches, newest-first: with 25 results, indices 24 down to 5 are added.
                    Collections.reverse(reversedList);
                    // Determine the number of items to return
                    int numberOfItemsToReturn = Math.min(limit, reversedList.size());
                    // Get the first n items
                    for (int i = 0; i < numberOfItemsToReturn; i++) {
                        ((ArrayList<Channel>) payload).add(reversedList.get(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Channels added before the failure stay in payload and still reach the
                    // callback.
                    result = "0";
                }
                break;
            }
            case 1:{
                try {
                    // In mode 1, owner is the prepared form body and input is the client that
                    // supplies the server URL.
                    String response = Utils.request (((ApiClient) input).getServerUrl(), (MultipartBody) owner);

                    JSONObject jsonObject = new JSONObject(response);
                    // A response without this key leaves payload empty while the status stays "1".
                    if (jsonObject.has("epg_listings")){
                        JSONArray listings = jsonObject.getJSONArray("epg_listings");

                        for (int i = 0; i < listings.length(); i++) {
                            JSONObject listing = listings.getJSONObject(i);
                            // Required fields; a missing one aborts parsing
                            listing.getString("start");
                            listing.getString("end");
                            String title = listing.getString("title");

                            // The entry is built from the timestamp fields, not from the start and
                            // end strings read above.
                            String startTimestamp = listing.getString("start_timestamp");
                            String stopTimestamp = listing.getString("stop_timestamp");

                            EpgEntry entry = new EpgEntry(title, startTimestamp, stopTimestamp);
                            ((ArrayList<EpgEntry>) payload).add(entry);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result = "0";
                }

                break;
            }
            case 2: {
                try {
                    // Categories are requested first, and streams only if the categories body is
                    // non-empty.
                    String categoriesJson = Utils.request (((ApiClient) payload).getServerUrl(), ((RequestHelper) owner).actionForm("get_live_categories", ((ApiClient) payload).getUsername(), ((ApiClient) payload).getPassword()));
                    // An empty body means no categories were returned, reported as "2" without
                    // fetching streams.
                    if (!categoriesJson.isEmpty()) {
                        JSONArray categories = new JSONArray(categoriesJson);
                        // A non-empty but zero-length array is not stored, so the values cleared
                        // in onPreExecute remain.
                        if (categories.length() > 0) {
                            ((ActivitySession) input).editor.putString("json_live_cat", categoriesJson);
                            ((ActivitySession) input).editor.apply();
                        }

                        String streamsJson = Utils.request(((ApiClient) payload).getServerUrl(), ((RequestHelper) owner).actionForm("get_live_streams", ((ApiClient) payload).getUsername(), ((ApiClient) payload).getPassword()));
                        if (!streamsJson.isEmpty()) {
                            JSONArray streams = new JSONArray(streamsJson);
                            // The stream count and raw JSON are saved together; with no streams,
                            // the count stays at the 0 written by onPreExecute.
                            if (streams.length() > 0) {

                                ((ActivitySession) input).editor.putInt("live_size_all", streams.length());
                                ((ActivitySession) input).editor.apply();

                                ((ActivitySession) input).editor.putString("json_live", streamsJson);
                                ((ActivitySession) input).editor.apply();

                            }
                        }
                    } else {
                        result = "2";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    result = "0";
                }
                break;
            }

            case 3: {
                try {
                    // Report requests always go to this fixed endpoint rather than the client's
                    // server URL.
                    String apiUrl = "https://app.streamhost.example:2087/api.php";
                    // Report mode: the params in input form the request body.
                    String response = Utils.request(apiUrl, (MultipartBody) input);
                    JSONObject jsonObject = new JSONObject(response);
                    // Each element overwrites extra and payload, so the last element wins; with
                    // none, the constructor defaults "0" and "" remain.
                    JSONArray entries = jsonObject.getJSONArray("NEMOSOFTS_APP");
                    for (int i = 0; i < entries.length(); i++) {
                        JSONObject entry = entries.getJSONObject(i);
                        extra = entry.getString("success");
                        payload = entry.getString("MSG");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result = "0";
                }
                break;
            }
            case 4: {
                // Icon download mode: owner is the file name without extension, and "0" in path
                // means no file was written.
                MovieDownloader downloader = (MovieDownloader) payload;
                // The icon URL comes from the item being downloaded; owner supplies the file name
                // it is saved under.
                String url= ((DownloadItem) input).streamIcon;

                String imageName = (String) owner;
                String path = "0";

                try {
                    // An empty URL becomes "null", which is not a valid URL. The IOException that
                    // follows leaves path as "0", as does a body that decodes to no image.
                    if (url != null && url.equals("")) url = "null";
                    URL imageUrl = new URL(url);
                    URLConnection connection;
                    Bitmap bitmap;
                    // Chooses the HTTPS connection type when the string contains the scheme
                    // anywhere, not just at the start.
                    if(url.contains("https://")){
                        connection = (HttpsURLConnection) imageUrl.openConnection();
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream input = connection.getInputStream();
                        bitmap = BitmapFactory.decodeStream(input);
                        input.close();

                    }else {
                        connection = (HttpURLConnection) imageUrl.openConnection();
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream input = connection.getInputStream();
                        bitmap = BitmapFactory.decodeStream(input);
                        input.close();
                    }

                    // Write image to the app's external files directory
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Re-encodes whatever format was fetched as JPEG at quality 80, so the saved
                    // file always gets a .jpg name.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes);

                    // Icons go into a tempim folder under the app's external files directory,
                    // created on first use.
                    File storageDir = new File(downloader.context.getExternalFilesDir("").getAbsolutePath() + File.separator + "/tempim/");
                    if (!storageDir.exists()) {
                        storageDir.mkdirs();
                    }

                    // Reusing a name targets the same file; createNewFile leaves an existing file,
                    // and the output stream then overwrites it.
                    File imageFile = new File(storageDir, imageName + ".jpg");
                    imageFile.createNewFile();

                    try (FileOutputStream out = new FileOutputStream(imageFile)) {
                        out.write(bytes.toByteArray());
                    }
                    // Only reached after the write succeeds, so any earlier exception keeps path
                    // at "0".
                    path = imageFile.getAbsolutePath();

                } catch (Exception e) {
                }

                // extra carries the saved path, or "0", into finish().
                extra = path;
                if (path.equals("0")) result = "0";
                break;
            }

        }
        return result;
    }

    /**
     * Runs on the UI thread via onPostExecute and reports each mode's outcome to the object its
     * constructor stored.
     */
    public final void finish(String result) {
        switch (mode) {
            case 0:
                ((CategoryListener) owner).onEnd(result, (ArrayList<Channel>) payload);
                super.onPostExecute(result);
                break;
            case 1:
                ((ActionHandler) extra).onLoginResult(result, (ArrayList<EpgEntry>) payload);
                super.onPostExecute(result);
                break;
            case 2:
                ((StreamListener) extra).onEnd(result);
                super.onPostExecute(result);
                break;
            case 3: {
                ActionHandler handler = (ActionHandler) owner;
                String success = (String) extra;
                String message = (String) payload;
                // A transport or parse failure shows a fixed error string; a response whose
                // success flag is not "1" shows nothing.
                if (result.equals("1")) {
                    // Show the server's message only when it reports success
                    if (success.equals("1")) {
                        Toast.makeText(((ReportDialog) handler.target).activity, message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Context context = ((ReportDialog) handler.target).activity;
                    Toast.makeText(context, context.getString(2131886205), Toast.LENGTH_SHORT).show();
                }
                ((ReportDialog) handler.target).close();
                super.onPostExecute(result);
                break;
            }
            case 4:
                super.onPostExecute(result);

                // A failed download stores the text "null" as the icon instead of a path.
                if (!result.equals("1")) extra = "null";
                ((DownloadItem) input).streamIcon = (String) extra;
                ((DownloadItem) input).tempName = (String) owner;
                DBHelper dbHelper = ((MovieDownloader) payload).databaseHelper;
                ActionHandler crypto = dbHelper.handler;
                try {
                    String  name = ((DownloadItem) input).title ,
                            streamId = ((DownloadItem) input).streamId ,
                            streamIcon = ((DownloadItem) input).streamIcon,
                            url = ((DownloadItem) input).videoUrl,
                            containerExtension = ((DownloadItem) input).container,
                            tempName = ((DownloadItem) input).tempName;
                    // Apostrophes in the title are stored percent-encoded.
                    name = name.replace("'", "%27");

                    // Icon and video URL are passed through the database helper's handler before
                    // insertion; a failure there skips the insert and only logs.
                    streamIcon = crypto.decrypt(streamIcon);
                    url = crypto.decrypt(url);
                    ContentValues values = new ContentValues();
                    values.put("stream_id", streamId);
                    values.put("name", name);
                    values.put("stream_icon",  streamIcon);
                    values.put("video_url",  url);
                    values.put("container", containerExtension);
                    values.put("temp_name",  tempName);
                    // Inserts one row per finished task; the outcome is not reported to any
                    // listener.
                    dbHelper.db.insert("download_movie", null, values);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The execute() arguments are ignored; all inputs come from the constructor.
        return work();
    }

    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before work(), letting listeners show progress first.
        switch (mode) {
            case 0:
                ((CategoryListener) owner).onStart();
                super.onPreExecute();
                break;
            case 1:
                ((ActionHandler) extra).refreshView();
                super.onPreExecute();
                break;
            case 2:
                ((ActivitySession) input).editor.putInt("live_size_all", 0);
                ((ActivitySession) input).editor.putString("json_live", null);
                ((ActivitySession) input).editor.putString("json_live_cat", null);
                ((ActivitySession) input).editor.apply();

                ((StreamListener) extra).onStart();
                super.onPreExecute();
                break;
            case 3:
                ((ActionHandler) owner).refreshView();
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        finish((String) result);
    }

    @Override
    public final void onCancelled(Object result) {
        // Only mode 2 tells its listener about cancellation; the other modes just call the
        // superclass.
        switch (mode){
            case 2:
                ((StreamListener) extra).onCancel((String) result);
                super.onCancelled(result);
                break;
            default:
                super.onCancelled(result);
                break;
        }
    }

    /**
     * Report: extra "0" and payload "" are defaults that finish() reads if the response has
     * no elements.
     */
    public TaskRunner(ActionHandler reference, MultipartBody params) {
        mode = 3;
        extra = "0";
        payload = "";
        this.owner = reference;
        this.input = params;
    }

    /**
     * Icon download: im supplies the context and database helper, in is the item whose icon is
     * fetched, and sc is the file name without extension.
     */
    public TaskRunner(MovieDownloader im,DownloadItem in,String sc) {
        mode = 4;
        payload = im;
        this.input = in;
        this.owner = sc;
    }

    /**
     * EPG mode: params is the request body sent to the server URL from a new ApiClient; results
     * collect in payload.
     */
    public TaskRunner(Context context, ActionHandler reference, MultipartBody params) {
        mode = 1;
        payload = new ArrayList<>();
        this.extra = reference;
        this.owner = params;
        this.input = new ApiClient(context);
    }

    /**
     * Live mode: owner builds the action forms, payload supplies the URL and credentials, and
     * input holds the editor the results are stored with.
     */
    public TaskRunner(Context context, final StreamListener listener) {
        mode = 2;
        this.extra = listener;
        payload = new ApiClient(context);
        owner = new RequestHelper(context,25);
        this.input = new ActivitySession(context);
    }

    /**
     * Search mode: keywords are passed to searchChannels, and matches collect in payload for the
     * callback.
     */
    public TaskRunner(Context context, final String keywords, final SearchResultsCallback callback) {
        mode = 0;
        payload = new ArrayList<>();
        this.owner = callback;
        extra = keywords;
        this.input = new ActivitySession(context);
    }

}
