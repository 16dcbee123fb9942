/*
 * Loads each navigated URL in the same WebView. Returning true keeps the system from handing the
 * URL to another app.
 */
package app.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewLinkClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
