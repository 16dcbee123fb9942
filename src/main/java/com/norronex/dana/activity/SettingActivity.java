/*
 * Shows the settings as a four-column card grid. onCreate first measures the app's internal and
 * external cache folders into cacheSize. It then builds the cards with populateItems, which needs
 * that size for the clear-cache card. Finally it hands the cards to a CardAdapter.
 */
package com.norronex.dana.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.content.pm.ActivityInfo;

import com.norronex.dana.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.compat.PlaylistController;
import app.core.BaseActivity;
import app.list.CardAdapter;
import app.util.Utils;
import app.window.WindowHelper;
import dialogs.AlertDialogHelper;
import models.CardItem;

/**
 * The settings: a card for each setting, which RowClickListener (kind 2) opens by its title.
 * The clear-cache card shows the size of the app's caches.
 */
public class SettingActivity extends BaseActivity {
    /**
     * Filled by populateItems, which clears it first, so calling it again does not duplicate the
     * cards.
     */
    public ArrayList<CardItem> items = new ArrayList<>();
    /**
     * Text shown until onCreate measures the caches.
     */
    public String cacheSize = "0 MB";
    public AlertDialogHelper loadingDialog;
    public CardAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        loadingDialog = new AlertDialogHelper(this);
        // The external cache folder can be null; size counts that as 0.
        long bytes = size(getCacheDir()) + size(getExternalCacheDir());
        // Bytes are divided by 1048576 into MB with two decimals, e.g. 5,242,880 bytes gives "5.00
        // MB". Locale.US keeps the dot as the separator, and zero bytes shows "0 MB".
        cacheSize = bytes == 0 ? "0 MB" : String.format(Locale.US, "%.2f MB", bytes / 1048576f);
        populateItems();
        adapter = new CardAdapter(this, items, new PlaylistController(31, this));
        RecyclerView list = findViewById(R.id.rv_setting);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(adapter);
    }

    /** The cards, titled with the strings that RowClickListener compares. */
    public final void populateItems() {
        items.clear();
        int[] titles = {R.string.setting_wifi, R.string.setting_format, R.string.setting_notifications,
                R.string.setting_app_notifications, R.string.setting_clear_cache, R.string.setting_parental,
                R.string.setting_profile, R.string.setting_speed_test, R.string.setting_multi_screen,
                R.string.setting_report, R.string.setting_general, R.string.setting_ui};
        for (int title : titles) {
            // Only the clear-cache card gets a detail, e.g. "(5.00 MB)", read from cacheSize at
            // this call; that is why onCreate measures before populating.
            String detail = title == R.string.setting_clear_cache ? "(" + cacheSize + ")" : "";
            items.add(new CardItem(getString(title), detail, R.drawable.ic_setting));
        }
    }

    /**
     * Walks the folder tree recursively. Null gives 0, and a non-folder (listFiles returns null)
     * gives its own length. A folder gives the sum of its children, so an empty folder gives 0.
     */
    private static long size(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }
}
