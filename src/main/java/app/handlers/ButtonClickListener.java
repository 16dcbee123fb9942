package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norronex.dana.activity.SelectPlayerActivity;

import app.session.ApiClient;

/**
 * Click handler for the screens' header buttons; the tag picks the action: 8, 9, 13, 19 and 21
 * close the screen, 16 leaves the app from the sign-in choice, 18 goes back as the screen's Back
 * key does, 20 goes back to choosing how to sign in, 23 and 24 close the ApiClient list dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int tag;
    public final Object host;

    public ButtonClickListener(int tag, Object host) {
        this.tag = tag;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {
            case 18:
                ((Activity) host).onBackPressed();
                break;
            case 20: {
                Activity activity = (Activity) host;
                Intent intent = new Intent(activity, SelectPlayerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 23:
            case 24:
                ((ApiClient) host).dismiss();
                break;
            default:
                ((Activity) host).finish();
                break;
        }
    }
}
