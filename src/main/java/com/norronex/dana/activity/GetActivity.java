package com.norronex.dana.activity;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;

import com.norronex.dana.R;

import app.core.BaseActivity;
import app.database.DBHelper;
import app.listeners.LoginResultCallback;
import app.loader.MultiModeTask;
import app.session.ApiClient;
import dialogs.AlertDialogHelper;

/**
 * Signs in to an M3U playlist handed in by another app (a VIEW intent with the playlist's URL,
 * a web address or a content Uri): the playlist is read through MultiModeTask mode 3 and stored
 * by LoginResultCallback 0, named by the last part of its path.
 */
public class GetActivity extends BaseActivity {

    public AlertDialogHelper progressDialog;
    public ApiClient prefsManager;
    public DBHelper dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        progressDialog = new AlertDialogHelper(this);
        prefsManager = new ApiClient(this);
        dbHelper = new DBHelper(this);

        Uri uri = getIntent().getData();
        String name = uri.getLastPathSegment();
        // A content or file Uri is opened through the content resolver, anything else is fetched.
        Boolean local = "content".equals(uri.getScheme()) || "file".equals(uri.getScheme());
        new MultiModeTask(this, local, uri.toString(), new LoginResultCallback(this, name, 0)).execute();
    }

    @Override
    public final void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }
}
