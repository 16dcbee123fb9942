/*
 * Runs on the confirm button of a delete prompt. A switch on kind casts the untyped adapter to the
 * type built for that kind and removes the row at the holder's current position from the adapter's
 * own list. It then deletes the matching database row (for downloads, the video and poster files
 * too), redraws the list and asks the owning screen to refresh its empty state. The adapter, its
 * items and its host are all reached through Object fields, so each branch's casts must match the
 * adapter created for that kind.
 */
package actions;

import android.content.Context;
import android.view.View;

import com.norronex.dana.activity.DownloadActivity;
import com.norronex.dana.activity.UI.SingleStreamActivity;
import com.norronex.dana.activity.UsersListActivity;

import java.io.File;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import app.adapter.StreamAdapter;
import app.compat.PlaylistController;
import app.database.DBHelper;
import app.list.DownloadAdapter;
import app.model.DownloadItem;
import app.model.SingleStream;
import app.models.LoginRequest;

/**
 * The delete action of a long-pressed list entry, run once Dialogs.confirmDelete's prompt is
 * confirmed: kind 4 a downloaded movie (its file and poster too), 5 a saved single stream, 6 a
 * saved account. The entry leaves the database, the list and the screen.
 */
public final class LongClickAction implements View.OnClickListener {
    public final Object adapter;
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    public LongClickAction(Object adapter, int kind, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                DownloadAdapter downloads = (DownloadAdapter) adapter;
                // The position is read now, not at bind time, so earlier removals cannot shift the
                // target; an unbound holder gives -1 (RecyclerView.NO_POSITION), on which remove
                // throws.
                DownloadItem item = (DownloadItem) downloads.items.remove(holder.getAdapterPosition());
                // File.delete reports failure by returning false rather than throwing, so the
                // database row below is removed even when a file is already gone.
                new File(item.filePath).delete();
                new File(item.streamIcon).delete();
                // Download rows are matched by temp_name, not by their id.
                new DBHelper(downloads.context).db.delete("download_movie", "temp_name=?", new String[]{item.tempName});
                // Rebinding every row also renews the positions that other rows' click listeners
                // captured at bind time.
                downloads.notifyDataSetChanged();
                ((DownloadActivity) downloads.callback.target).updateEmptyState();
                break;
            }
            case 5: {
                StreamAdapter streams = (StreamAdapter) adapter;
                int position = holder.getAdapterPosition();
                // remove gets an int, so the index overload of List.remove runs, and it returns
                // the removed element.
                SingleStream stream = (SingleStream) ((List) streams.items).remove(position);
                // stream.id is the text form of the autoincrement key, as read by
                // DBHelper.getSingleStreams.
                new DBHelper((Context) streams.context).deleteSingleStream(stream.id);
                streams.notifyDataSetChanged();
                ((SingleStreamActivity) ((PlaylistController) streams.host).activity).updateEmptyState();
                break;
            }
            case 6: {
                StreamAdapter users = (StreamAdapter) adapter;
                int position = holder.getAdapterPosition();
                LoginRequest user = (LoginRequest) ((List) users.items).remove(position);
                new DBHelper((Context) users.context).deleteUser(user.id);
                users.notifyDataSetChanged();
                ((UsersListActivity) ((PlaylistController) users.host).activity).updateEmptyState();
                break;
            }
            // Any other kind leaves the list and the database untouched.
            default:
                break;
        }
    }
}
