/*
 * Binds one list to one of two row layouts. The host controller's tag is checked on every create
 * and bind call, and it decides the inflated layout, the holder type that is cast and the model
 * type each element is read as. For tag 25 items must therefore hold LoginRequest objects, and
 * otherwise SingleStream objects. Each bind attaches new tap and long-press listeners that carry
 * this adapter and the row.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norronex.dana.R;

import java.util.ArrayList;
import java.util.List;

import app.compat.PlaylistController;
import app.list.InfoViewHolder;
import app.list.RowClickListener;
import app.list.ItemLongClickListener;
import app.list.SummaryViewHolder;
import app.model.SingleStream;
import app.models.LoginRequest;
import views.ViewInflater;

/**
 * Lists saved single streams (controller role 24) or saved accounts (role 25). A tap and a long
 * press go to RowClickListener and ItemLongClickListener with the kind of the role.
 */
public final class StreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A PlaylistController: its tag picks the mode, and its activity field is how the delete
     * action reaches the screen.
     */
    public final Object host;
    /**
     * Stored as passed, not copied; LongClickAction removes entries from this very list before
     * calling notifyDataSetChanged.
     */
    public final Object items;
    public final Object context;

    public StreamAdapter(Activity activity, ArrayList items, PlaylistController host) {
        this.context = activity;
        this.items = items;
        this.host = host;
    }

    /**
     * Both onCreateViewHolder and onBindViewHolder ask this, so the created holder type always
     * matches the cast made during binding.
     */
    private boolean isAccounts() {
        return ((PlaylistController) host).tag == 25;
    }

    @Override
    public final int getItemCount() {
        return ((List) items).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isAccounts()) {
            SummaryViewHolder row = (SummaryViewHolder) holder;
            LoginRequest user = (LoginRequest) ((List) items).get(position);
            row.title.setText(user.name);
            row.subtitle.setText(user.username);
            row.info.setText(user.type);
            // The bound position is kept in the listener; it stays right only because removals
            // rebind all rows through notifyDataSetChanged. Tap kind 4 is for accounts, 3 for
            // streams.
            row.container.setOnClickListener(new RowClickListener(this, position, row, 4));
            // Long-press kind 2 for accounts, 1 for single streams.
            row.container.setOnLongClickListener(new ItemLongClickListener(this, row, 2));
        } else {
            InfoViewHolder row = (InfoViewHolder) holder;
            SingleStream stream = (SingleStream) ((List) items).get(position);
            row.title.setText(stream.title);
            row.subtitle.setText(stream.url);
            row.container.setOnClickListener(new RowClickListener(this, position, row, 3));
            row.container.setOnLongClickListener(new ItemLongClickListener(this, row, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // viewType is ignored: every row of one adapter uses the layout chosen by the tag.
        if (isAccounts()) {
            View view = ViewInflater.inflate(recyclerView, R.layout.item_user_account, recyclerView, false);
            return new SummaryViewHolder(view);
        }
        View view = ViewInflater.inflate(recyclerView, R.layout.item_single_stream, recyclerView, false);
        return new InfoViewHolder(view);
    }
}
