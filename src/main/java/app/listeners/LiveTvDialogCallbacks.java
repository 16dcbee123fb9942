/*
 * Receives the start and end events of the live TV screen's two loads. Kind 0 handles the category
 * list: it shows and dismisses the progress dialog, puts three fixed entries before the server
 * categories, selects index 3, starts its channels and wires the search box. Any other kind
 * handles pages of channels: it appends each page to activity.items and either builds the grid
 * adapter or notifies it of the insertion. Both paths skip the UI work once the activity is
 * finishing.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.norronex.dana.activity.LiveTvActivity;

import java.util.ArrayList;

import app.list.FocusableListAdapter;
import app.session.ApiClient;
import callbacks.CategoryLoadListener;
import callbacks.LiveLoadListener;
import app.adapters.BaseListAdapter;
import app.model.CategoryItem;
import app.util.Utils;

public final class LiveTvDialogCallbacks implements CategoryLoadListener, LiveLoadListener{
    public final LiveTvActivity activity;
    public final int kind;

    public LiveTvDialogCallbacks(LiveTvActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        switch (kind) {
            case 0: activity.progressDialog.show();
                break;
            default:
                // The loading bar replaces the grid only when nothing is shown yet, so later pages
                // load with the grid still visible.
                if (activity.items.isEmpty()) {
                    activity.loadingBar.setVisibility(View.VISIBLE);
                    activity.contentGrid.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final void onEnd(String status, ArrayList list) {
        switch (kind) {
            case 0:
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    // A status other than "1", or an empty list, leaves categories unchanged and
                    // only refreshes the empty view.
                    if (status.equals("1") && !list.isEmpty()) {
                        // Three fixed entries come before the loaded categories.
                        activity.categories.add(new CategoryItem("01", activity.getString(2131886280)));
                        activity.categories.add(new CategoryItem("02", activity.getString(2131886455)));
                        activity.categories.add(new CategoryItem("03", activity.getString(2131886456)));
                        activity.categories.addAll(list);
                        // The first server category becomes categoryId. It lands at index 3 when
                        // categories started empty, which matches the selection set below.
                        activity.categoryId = ((CategoryItem) list.get(0)).id;
                        FocusableListAdapter adapter = activity.categoryAdapter = new FocusableListAdapter(activity, activity.categories, new LiveTvCallbacks(activity, 2));
                        activity.categoryList.setAdapter(adapter);
                        activity.categoryAdapter.setSelectedIndex(3);
                        activity.selectedCategory = 3;
                        // A restricted name hands the load to ApiClient together with
                        // LiveTvCallbacks kind 3, whose perform calls loadContent. Otherwise
                        // loadContent runs from a zero-delay post, after this callback has
                        // returned.
                        if (Utils.isRestricted(((CategoryItem) activity.categories.get(3)).name)) {
                            new ApiClient(activity, activity.selectedCategory, new LiveTvCallbacks(activity, 3));
                        } else {
                            new Handler().postDelayed(new LiveTvDelayedTask(activity, 1), 0L);
                        }
                        // The search field is wired only after categories loaded successfully.
                        TextView view = activity.findViewById(2131362004);
                        view.setOnEditorActionListener(new EditorActionListener(activity, 2));
                        view.addTextChangedListener(activity.searchWatcher);
                    } else {
                        activity.updateEmptyView();
                    }
                }
                break;
            default:
                if (!activity.isFinishing()) {
                    Boolean no = Boolean.FALSE;
                    // When loading is true the result is ignored, which drops late pages after a
                    // category change.
                    if (no.equals(activity.loading)) {
                        activity.loadingBar.setVisibility(View.GONE);
                        if (status.equals("1")) {
                            if (!list.isEmpty()) {
                                // Example: with 20 channels on screen, an arriving page of 20
                                // grows items to 40 and raises pageNumber by one. An empty page
                                // leaves pageNumber unchanged.
                                activity.items.addAll(list);
                                activity.pageNumber++;
                                // loadingMore false marks the category's first page, so a new
                                // adapter replaces any old one. Otherwise the existing adapter is
                                // told of an insert at the last position.
                                if (no.equals(activity.loadingMore)) {
                                    BaseListAdapter adapter = activity.itemAdapter = new BaseListAdapter(activity, activity.items, new LiveTvCallbacks(activity, 4));
                                    activity.contentGrid.setAdapter(adapter);
                                    activity.updateEmptyView();
                                } else {
                                    activity.itemAdapter.notifyItemInserted(activity.items.size() - 1);
                                }
                            } else {
                                // An empty successful page sets loading to true, so this branch
                                // ignores every later result for the category.
                                activity.loading = Boolean.TRUE;
                                activity.updateEmptyView();
                            }
                        } else {
                            activity.updateEmptyView();
                        }
                        // isRefreshing is cleared after every accepted result, success or failure.
                        activity.isRefreshing = no;
                    }
                }
                break;
        }
    }

}
