package cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import app.database.DBHelper;
import app.loader.TaskRunner;
import app.model.DownloadItem;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * DownloadService's downloader: writes a movie into the app's files, then TaskRunner (mode 4)
 * keeps its poster beside it and records it in download_movie through databaseHelper.
 */
public final class MovieDownloader {
    public final Context context;
    public final DBHelper databaseHelper;

    public MovieDownloader(Context context) {
        this.context = context;
        this.databaseHelper = new DBHelper(context);
    }

    /** A failed or stopped transfer leaves no file behind and is thrown on. */
    public final void save(String path, BufferedSource input, DownloadItem item) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(input);
        } catch (IOException e) {
            file.delete();
            throw e;
        } finally {
            input.close();
        }
        new Handler(Looper.getMainLooper()).post(() -> new TaskRunner(this, item, item.tempName).execute());
    }
}
