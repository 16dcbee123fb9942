// Stand-in for an internal of firebase-inappmessaging (not served): the test-device helper.
package com.google.firebase.inappmessaging.internal;

import java.util.HashMap;
import java.util.Map;

public final class TestDeviceHelper {
    /** the stored flags */
    public final Flags a = new Flags();
    /** test device */
    public boolean b;
    /** fresh install */
    public boolean c;
    /** responses seen while a fresh install */
    public int d;

    public static final class Flags {
        public final Map<String, Boolean> values = new HashMap<>();

        /** Stores a boolean flag. */
        public void a(String key, boolean value) {
            values.put(key, value);
        }
    }
}
