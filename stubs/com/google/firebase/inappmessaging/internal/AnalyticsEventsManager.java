// Stand-in for an internal of firebase-inappmessaging (not served): the analytics-events manager.
package com.google.firebase.inappmessaging.internal;

import java.util.HashSet;
import java.util.Set;

public final class AnalyticsEventsManager {
    /** the contextual triggers in use */
    public final Triggers c = new Triggers();

    public static final class Triggers {
        public final Set<String> names = new HashSet<>();

        /** Replaces the analytics event names that trigger campaigns. */
        public void a(Set names) {
            this.names.clear();
            this.names.addAll(names);
        }
    }
}
