/*
 * Turns a long press on a list row into a delete confirmation. The adapter picks the row kind when
 * it builds the listener, and the press handler casts owner and target to the matching adapter and
 * holder for that kind.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;
import actions.LongClickAction;
import app.adapter.StreamAdapter;

import android.content.Context;
import android.view.View;

import com.norronex.dana.util.Dialogs;

/**
 * Long-press handler: each kind wraps its holder in a LongClickAction and passes it to Dialogs.confirmDelete with
 * the adapter's context.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.Adapter<?> owner;
    public final RecyclerView.ViewHolder target;

    public ItemLongClickListener(RecyclerView.Adapter<?> owner, RecyclerView.ViewHolder target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kind 0 pairs DownloadAdapter with DownloadViewHolder, kind 1 pairs StreamAdapter with
        // InfoViewHolder, and any other value pairs StreamAdapter with SummaryViewHolder. A
        // mismatched pair throws ClassCastException on press, and each kind hands LongClickAction
        // its own action code of 4, 5 or 6.
        switch (kind) {
            case 0:
                DownloadAdapter adapter = (DownloadAdapter) owner;
                DownloadViewHolder holder = (DownloadViewHolder) target;
                LongClickAction listener = new LongClickAction(adapter, 4, holder);
                Dialogs.confirmDelete(adapter.context, listener);
                break;
            case 1:
                StreamAdapter streamAdapter = (StreamAdapter) owner;
                InfoViewHolder streamHolder = (InfoViewHolder) target;
                LongClickAction streamListener = new LongClickAction(streamAdapter, 5, streamHolder);
                Dialogs.confirmDelete((Context) streamAdapter.context, streamListener);
                break;
            default:
                StreamAdapter accountAdapter = (StreamAdapter) owner;
                SummaryViewHolder accountHolder = (SummaryViewHolder) target;
                LongClickAction accountListener = new LongClickAction(accountAdapter, 6, accountHolder);
                Dialogs.confirmDelete((Context) accountAdapter.context, accountListener);
        }
        // Returning false leaves the long press unconsumed, so on touch release the view can still
        // run its click listener as well as showing the dialog.
        return false;
    }
}
