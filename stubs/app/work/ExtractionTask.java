// Plain stand-in for firebase-messaging's image download job (not served): downloads the image and completes the task with it.
package app.work;

import app.async.TaskSource;
import app.messaging.ImageDownloader;

public final class ExtractionTask implements Runnable {
    public final ImageDownloader downloader;
    public final int tag;
    public final TaskSource source;

    public ExtractionTask(ImageDownloader downloader, int tag, TaskSource source) {
        this.downloader = downloader;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(downloader.download());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
