// Stand-in for an internal of transport-runtime (not served): SQLiteEventStore under its minified name.
package O2;

import android.database.Cursor;

public final class k_2 {
    /** the proto encoding */
    public static final F2.c_2 H = new F2.c_2();

    private k_2() {
    }

    /** tryWithCursor: applies the function, then closes the cursor. */
    public static Object U(Cursor cursor, i_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
