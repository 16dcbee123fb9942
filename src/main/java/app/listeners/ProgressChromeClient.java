/*
 * Mirrors a WebView's load progress, 0 to 100, onto a progress bar. The bar is hidden at exactly
 * 100 and shown for any lower value.
 */
package app.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressChromeClient extends WebChromeClient{
    public final ProgressBar progressBar;

    public ProgressChromeClient(ProgressBar bar) {
        super();
        this.progressBar = bar;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
    }
}
