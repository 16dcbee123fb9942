/*
 * Builds a landscape sign-in screen with URL, username, password and PIN fields above a horizontal
 * list of server entries. The launching intent's "from" extra picks the source of that list. A
 * value of "stream" uses the stream preference flag and table. Anything else, including no extra,
 * uses the xui ones. The list always begins with an "External" entry at index 0, which is
 * preselected, followed by any rows read from the chosen database table. Clicks on the sign-in,
 * device and password-icon views go to listener objects that receive this activity, and showForm
 * swaps the form for a progress view. Back, by key or callback, goes to a leave confirmation
 * instead of closing at once.
 */
package com.norronex.dana.activity;

import app.compat.PlaylistController;
import app.list.DetailsAdapter;
import app.listeners.ActionClickListener;
import app.listeners.SignInClickListener;

import app.models.DnsItem;

import app.database.DBHelper;

import app.window.WindowHelper;

import dialogs.AlertDialogHelper;

import app.util.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.util.Dialogs;
import com.norronex.dana.R;

import app.core.BaseActivity;

import app.session.ApiClient;

import java.util.ArrayList;

public class SignInActivity extends BaseActivity {

    public AlertDialogHelper progressDialog;
    public DBHelper dbHelper;
    public RequestHelper requestHelper;
    public ApiClient prefsManager;
    public DetailsAdapter dnsAdapter;

    public LinearLayout dnsContainer;

    public EditText usernameInput, passwordInput, urlInput, pinInput;

    /**
     * Starts false, so onCreate always shows the visibility-off icon first.
     */
    public Boolean passwordVisible = false;
    /**
     * True unless the intent's "from" extra is "stream"; it picks which preference flag and which
     * DNS table feed the server list.
     */
    public Boolean xuiMode = true;

    // Shows the sign-in form when true, the progress view when false
    public static void showForm(SignInActivity activity, boolean show) {
        if (show) {
            activity.findViewById(R.id.fl_sign_in).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.pb_sign_in).setVisibility(View.GONE);
            // On TV boxes focus moves to the view carrying the sign-in click listener, so a remote
            // can act on it without navigating first.
            if (Utils.isTvBox(activity)) {
                activity.findViewById(R.id.ll_sign_in).requestFocus();
            }
        } else {
            activity.findViewById(R.id.fl_sign_in).setVisibility(View.GONE);
            activity.findViewById(R.id.pb_sign_in).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        // The screen is always kept in landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        WindowHelper.keepScreenOn(this);

        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));

        // getStringExtra yields null when the extra is absent; the null check keeps xui mode then,
        // as does any value other than "stream".
        String type = getIntent().getStringExtra("from");
        if (type != null && type.equals("stream")) {
            xuiMode = false;
        }

        progressDialog = new AlertDialogHelper(this);
        requestHelper = new RequestHelper(this, 25);
        prefsManager = new ApiClient(this);
        dbHelper = new DBHelper(this);

        dnsContainer = findViewById(R.id.ll_dns);

        urlInput = findViewById(R.id.et_url);
        usernameInput = findViewById(R.id.et_username);
        passwordInput = findViewById(R.id.et_password);
        pinInput = findViewById(R.id.et_pin);

        ImageView btnShowHidePassword = findViewById(R.id.iv_password);
        // With passwordVisible still false here, this always picks ic_visibility_off.
        btnShowHidePassword.setImageResource(passwordVisible.equals(true) ? R.drawable.ic_visibility_on : R.drawable.ic_visibility_off);
        btnShowHidePassword.setOnClickListener(new ActionClickListener(this, 3, btnShowHidePassword));

        // Both views share one listener class; the second argument, 0 for sign-in and 1 for
        // device, tells them apart.
        findViewById(R.id.ll_sign_in).setOnClickListener(new SignInClickListener(this, 0));
        findViewById(R.id.ll_device).setOnClickListener(new SignInClickListener(this, 1));

        RecyclerView dnsList = findViewById(R.id.dns_list);
        dnsList.setHasFixedSize(true);
        dnsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dnsList.setNestedScrollingEnabled(false);

        ArrayList<DnsItem> itemList = new ArrayList<>();
        // This entry has an empty URL and always sits at index 0, so the list is never empty even
        // with no stored servers.
        itemList.add(new DnsItem("External", ""));

        // When the mode's preference flag is false the whole server list is hidden and only the
        // External path remains.
        try {
            if (xuiMode.equals(true)) {
                if (Boolean.TRUE.equals(((SharedPreferences) prefsManager.context).getBoolean("is_xui_dns", false))) {
                    ArrayList<DnsItem> oldUrlItems = dbHelper.loadDnsList("tbl_dns_xui");
                    ArrayList<DnsItem> newUrlItems = new ArrayList<>(oldUrlItems);
                    if (!newUrlItems.isEmpty()) {
                        itemList.addAll(newUrlItems);
                    }
                } else {
                    dnsList.setVisibility(View.GONE);
                }
            } else {
                if (Boolean.TRUE.equals(((SharedPreferences) prefsManager.context).getBoolean("is_stream_dns", false))) {
                    ArrayList<DnsItem> oldUrlItems = dbHelper.loadDnsList("tbl_dns_stream");
                    ArrayList<DnsItem> newUrlItems = new ArrayList<>(oldUrlItems);
                    if (!newUrlItems.isEmpty()) {
                        itemList.addAll(newUrlItems);
                    }
                } else {
                    dnsList.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Passed as a Context, the adapter lists servers (mode 0). A click on a row selects that
        // server; only the first, "External", shows the URL field.
        dnsAdapter = new DetailsAdapter((Context) this, itemList, new PlaylistController(28, this));
        dnsList.setAdapter(dnsAdapter);
        // Selecting index 0 before the first draw, then notifying the adapter, makes External show
        // as chosen from the start.
        dnsAdapter.selectedIndex = 0;
        dnsAdapter.notifyDataSetChanged();

        // On TV boxes the URL field takes initial focus, matching the preselected External entry.
        if (Utils.isTvBox(this)) {
            urlInput.requestFocus();
        }
    }

    @Override
    public final void onBackPressed() {
        Dialogs.confirmLeave(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is caught on key-down and consumed by returning true, so it leads to the same
        // confirmation as onBackPressed; other keys fall through to default handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)&&(keyCode == KeyEvent.KEYCODE_BACK)) {
            Dialogs.confirmLeave(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
