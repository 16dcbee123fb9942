/*
 * Merges many small callbacks into one object, and kind picks the behavior. As a listener event it
 * reports kind as the repeat mode, and as a consumer it passes kind to d. Through apply it serves
 * the transport event store: kinds 14 and 15 wrap a Throwable in a SynchronizationException, and
 * kind 16 queries contexts that have events and maps the rows with a nested kind-18 instance. The
 * remaining kinds read a Cursor into a count, flag, list or byte array.
 */
package app.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Base64;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CursorMapper implements ListenerSet.Event<Object>, Consumer<Object>, N0.t_2, P1.s_2, SQLiteEventStore.Function, N3.y_2, O4.e_2, ComponentRegistrarProcessor, G4.a {
  // Selects which of the merged callback bodies runs.
  public final int kind;

  public CursorMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public N0.q_2[] b(Uri uri, Map map) {
    // The uri and map are ignored; each call returns a new one-element array.
    return createComponents();
  }

  public N0.q_2[] createComponents() {
    return new N0.q_2[]{new s1.d_2()};
  }

  @Override
  public void accept(Object object) {
    ((u0.o_2) object).d(kind);
  }

  @Override
  public Object apply(Object object) {
    // Static read kept for its class initialization side effect.
    Encoding storeConstant;
    switch (kind) {
      case 14:
        storeConstant = SQLiteEventStore.H;
        // Kinds 14 and 15 never return; the incoming object must be the Throwable that becomes the
        // cause.
        throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) object);
      case 15:
        storeConstant = SQLiteEventStore.H;
        throw new SynchronizationException("Timed out while trying to open db.", (Throwable) object);
      case 16: {
        storeConstant = SQLiteEventStore.H;
        // DISTINCT lists a context once even when it has many events. The kind-18 mapper reads
        // columns 1 to 3 by position, so the SELECT column order must stay as written.
        return (List) SQLiteEventStore.U(((SQLiteDatabase) object).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new CursorMapper(18));
      }
      case 17: {
        Cursor cursor = (Cursor) object;
        storeConstant = SQLiteEventStore.H;
        // Kind 17 reads the first column of the first row, giving 0 when the cursor is empty.
        return cursor.moveToNext() ? cursor.getLong(0) : 0L;
      }
      case 18: {
        Cursor cursor = (Cursor) object;
        storeConstant = SQLiteEventStore.H;
        ArrayList<TransportContext> results = new ArrayList<>();
        while (cursor.moveToNext()) {
          TransportContext.Builder contextBuilder = TransportContext.a();
          contextBuilder.S(cursor.getString(1));
          contextBuilder.T(PriorityMapping.b(cursor.getInt(2)));
          String string = cursor.getString(3);
          // Extras are stored as Base64 text and decoded with flag 0, the default alphabet; a null
          // column leaves the extras null. Column 0, the id, is not read.
          contextBuilder.E = string == null ? null : Base64.decode(string, 0);
          results.add(contextBuilder.l());
        }
        return results;
      }
      // Kind 19 only advances the cursor and reports whether a row existed.
      case 19: return ((Cursor) object).moveToNext();
      case 20: {
        Cursor cursor = (Cursor) object;
        storeConstant = SQLiteEventStore.H;
        // Kind 20 is true whenever the result has at least one row, without moving the cursor.
        return cursor.getCount() > 0;
      }
      case 21: {
        Cursor cursor = (Cursor) object;
        storeConstant = SQLiteEventStore.H;
        // Unlike kind 17, kind 21 gives null for an empty cursor, so a missing row can be told
        // apart from a stored 0.
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
      }
      default: {
        Cursor cursor = (Cursor) object;
        storeConstant = SQLiteEventStore.H;
        // Concatenates the blobs of all rows into one array.
        ArrayList<byte[]> chunks = new ArrayList<>();
        int totalLength = 0;
        // The first pass collects blobs and sums their lengths so the output can be allocated
        // once; blobs of 3 and 5 bytes give an 8-byte array with the second copied at offset 3,
        // and no rows give an empty array.
        while (cursor.moveToNext()) {
          byte[] blob = cursor.getBlob(0);
          chunks.add(blob);
          totalLength += blob.length;
        }
        byte[] joined = new byte[totalLength];
        int offset = 0;
        for (int i = 0; i < chunks.size(); i++) {
          byte[] chunk = (byte[]) chunks.get(i);
          System.arraycopy(chunk, 0, joined, offset, chunk.length);
          offset += chunk.length;
        }
        return joined;
      }
    }
  }

  @Override
  public List processRegistrar(ComponentRegistrar componentRegistrar) {
    // The registrar's list is returned as-is, with no filtering.
    return componentRegistrar.getComponents();
  }

  @Override
  public void g(G4.c_2 input) {
  }

  @Override
  public void invoke(Object object) {
    ((Player.Listener) object).onRepeatModeChanged(kind);
  }
}
