/*
 * Landscape search screen that takes the text typed into searchInput and starts one of several
 * background loads, chosen by the "page" intent extra. Each load hands its results to a
 * SearchResultsCallback built with a mode number. onCreate must run first because it fills every
 * public field that startSearch, the search helpers and updateViewState read. updateViewState
 * switches between the result grid and a message container, and onKeyDown routes hardware back and
 * home keys to the activity's own navigation.
 */
package com.norronex.dana.activity;

import app.ui.DialogStyler;

import app.listeners.EditorActionListener;
import app.listeners.SearchClickListener;
import app.listeners.SearchResultsCallback;

import app.loader.MultiModeTask;
import app.loader.TaskRunner;

import app.window.WindowHelper;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.dana.R;

import app.core.BaseActivity;

import app.util.Utils;

public class SearchActivity extends BaseActivity {
    
    /**
     * These public fields are set in onCreate and read by the methods below; before onCreate they
     * are null.
     */
    public EditText searchInput;
    /**
     * Copied from the "page" extra; it is null when the extra is absent.
     */
    public String pageType;
    public RecyclerView resultList;
    public ProgressBar progressBar;
    public FrameLayout messageContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);


        // force landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // config
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);


        // background
        findViewById(R.id.activity_root).setBackgroundResource(
                Utils.getThemeBackground(this));
        // The search button gets mode 1 of this listener, and the back button below gets mode 0.
        findViewById(R.id.search_button).setOnClickListener(new SearchClickListener(this, 1));
        
        // hide button if TV
        if (Utils.isTvBox(this)) {
            findViewById(R.id.search_button).setVisibility(View.GONE);
        }

        // page type
        pageType = getIntent().getStringExtra("page");

        progressBar = findViewById(R.id.progress_bar);

        // layout container
        messageContainer = findViewById(R.id.msg_container);

        // result container
        resultList = findViewById(R.id.search_list);
        // Built with one span and then set to six, so the grid shows six columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);

        layoutManager.setSpanCount(6);
        resultList.setLayoutManager(layoutManager);
        DialogStyler.style(resultList);
        resultList.setHasFixedSize(true);

        // input
        searchInput = findViewById(R.id.search_input);

        searchInput.setOnEditorActionListener(new EditorActionListener(this, 6));
        // On TV boxes the search button is hidden, so the input takes focus at once and a remote
        // can reach it.
        if (Utils.isTvBox(this)) {
            searchInput.requestFocus();
        }

        findViewById(R.id.backBtn).setOnClickListener(new SearchClickListener(this, 0));

    }
    
    /**
     * Live and Movie pass false to their helpers, their Playlist variants pass true, and Series
     * uses TaskRunner instead. A value that matches no case starts nothing, and a null pageType
     * makes the String switch throw NullPointerException.
     */
    public final void startSearch() {
        switch (pageType) {
            case "Live":
                searchLiveStreams(false);
                break;
                
            case "LivePlaylist":
                searchLiveStreams(true);
                break;
                
            case "Movie":
                searchMovies(false);
                break;
                
            case "MoviePlaylist":
                searchMovies(true);
                break;

            case "Series":
                new TaskRunner(
                        SearchActivity.this,
                        searchInput.getText().toString(),
                        new SearchResultsCallback(this, 0)
                ).execute();
                break;
        }
    }

    /**
     * Live searches use callback mode 2 and the four-argument MultiModeTask constructor. The query
     * is read from the input at call time, not stored.
     */
    public final void searchLiveStreams(boolean isPlaylist) {
        new MultiModeTask(
                SearchActivity.this,
                isPlaylist,
                searchInput.getText().toString(),
                new SearchResultsCallback(this, 2)
        ).execute();
    }
    
    /**
     * Movie searches use callback mode 1 and pass an extra trailing 0, which selects a different
     * MultiModeTask constructor from the one live searches use.
     */
    public final void searchMovies(boolean isPlaylist) {
        new MultiModeTask(
                SearchActivity.this,
                isPlaylist,
                searchInput.getText().toString(),
                new SearchResultsCallback(this, 1),
                0
        ).execute();
    }
    
    /**
     * Only an explicit FALSE shows the grid; TRUE and null both hide it and show the message
     * container.
     */
    public final void updateViewState(Boolean isEmpty) {
        if (Boolean.FALSE.equals(isEmpty)) {
            resultList.setVisibility(View.VISIBLE);
            messageContainer.setVisibility(View.GONE);

        } else {
            resultList.setVisibility(View.GONE);
            messageContainer.setVisibility(View.VISIBLE);
            // The container is cleared first so that repeated empty results don't stack one
            // inflated view per call.
            messageContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View msgText = inflater.inflate(R.layout.text_view, null);
            msgText.findViewById(R.id.tv_msg).setVisibility(View.GONE);
            messageContainer.addView(msgText);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    onBackPressed();
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_HOME:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    Utils.goHome(this);
                    return true;
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
}
