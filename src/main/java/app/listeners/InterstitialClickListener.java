/*
 * Handles the two buttons of the interstitial screen: kind 0 opens the configured ad link, and
 * every other kind acts like the back button. The link and the way it opens are read from
 * AppConfig on each click, so changes to those fields apply to the next click.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norronex.dana.activity.InterstitialActivity;
import com.norronex.dana.activity.WebActivity;

import app.config.AppConfig;

public final class InterstitialClickListener implements View.OnClickListener{
    public final InterstitialActivity activity;
    public final int kind;

    public InterstitialClickListener(InterstitialActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                String url = AppConfig.adsRedirectUrl;
                // Links without a scheme are opened as plain http.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://".concat(url);
                }
                // Only the exact value "external" sends the link to an outside app through
                // ACTION_VIEW. Any other value opens WebActivity inside the app, passing the link
                // as web_url and the fixed title as page_title.
                if (AppConfig.adsRedirectType.equals("external")) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("web_url", url);
                    intent.putExtra("page_title", "Ads");
                    activity.startActivity(intent, null);
                }
                break;
            }
            default: activity.onBackPressed();
                break;
        }
    }
}
