/*
 * Confirms and carries out the deletion of one saved entry when it is run. run reads the holder's
 * current position, takes the context and backing list from the adapter type that the kind
 * implies, and shows a dialog. Only the OK button calls remove. remove deletes the database row,
 * and for a download also the file, then updates the lists and refreshes the adapter.
 */
package app.runnable;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import app.adapter.MediaGridAdapter;
import app.item.SingleStreamItem;
import app.item.UserItem;
import app.list.ListAdapter;
import app.model.MediaItem2;
import cache.ContentCache;
import lantevik.welmetro.R;

// A long press on a saved entry, posted to the main thread: after a confirmation the entry is
// removed from its list and from the database. Kind 14 a downloaded movie (its file too), 15 a
// single stream, 16 a saved user.
public final class TaskRunnable implements Runnable {

    public final RecyclerView.Adapter adapter;
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    public TaskRunnable(RecyclerView.Adapter adapter, int kind, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        // The position is read when the task runs, not when it is posted, because the row may have
        // moved since; a negative value means the holder is no longer bound.
        int position = holder.getAdapterPosition();
        // Kind 14 implies a MediaGridAdapter and every other kind is cast to ListAdapter, so a
        // kind that does not match the adapter throws ClassCastException.
        Context context = kind == 14 ? ((MediaGridAdapter) adapter).context : ((ListAdapter) adapter).context;
        List items = kind == 14 ? ((MediaGridAdapter) adapter).items : ((ListAdapter) adapter).items;
        // Returns without a dialog if the holder is detached or the list has shrunk below the
        // position since the press.
        if (context == null || position < 0 || position >= items.size()) {
            return;
        }
        Object item = items.get(position);
        new AlertDialog.Builder(context)
                .setTitle(name(item))
                .setMessage("Delete this entry?")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> remove(context, items, item))
                .show();
    }

    private void remove(Context context, List items, Object item) {
        ContentCache cache = new ContentCache(context);
        if (item instanceof MediaItem2) {
            MediaItem2 download = (MediaItem2) item;
            cache.removeDownload(download.streamId);
            // The database row goes before the file. A null or empty path skips the file step, and
            // the boolean that delete returns is ignored.
            if (download.filePath != null && !download.filePath.isEmpty()) {
                new File(download.filePath).delete();
            }
        } else if (item instanceof SingleStreamItem) {
            cache.removeById("tbl_single_stream", ((SingleStreamItem) item).id);
        } else {
            cache.removeById("tbl_users", ((UserItem) item).id);
        }
        // The adapter's list is the screen's list, so both lose the entry.
        items.remove(item);
        // When allItems is a separate list object from items, the entry is removed from it as
        // well; when both are the same object, the first remove is enough.
        if (adapter instanceof ListAdapter && ((ListAdapter) adapter).allItems != items) {
            ((ListAdapter) adapter).allItems.remove(item);
        }
        // A full refresh rather than a single-item removal, so every visible row is rebound to its
        // new position.
        adapter.notifyDataSetChanged();
        Toast.makeText(context, name(item) + " deleted", Toast.LENGTH_SHORT).show();
    }

    /**
     * Picks the label by runtime type. Anything that is neither a MediaItem2 nor a
     * SingleStreamItem is cast to UserItem.
     */
    private static String name(Object item) {
        return item instanceof MediaItem2 ? ((MediaItem2) item).name
                : item instanceof SingleStreamItem ? ((SingleStreamItem) item).title : ((UserItem) item).name;
    }
}
