// Stand-in for an internal of transport-runtime (not served): SQLiteEventStore and its Function.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import com.google.android.datatransport.Encoding;

public final class SQLiteEventStore {
    /** the proto encoding */
    public static final Encoding H = new Encoding();

    private SQLiteEventStore() {
    }

    /** tryWithCursor: applies the function, then closes the cursor. */
    public static Object U(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** SQLiteEventStore.Function */
    public interface Function {
        Object apply(Object input);
    }
}
