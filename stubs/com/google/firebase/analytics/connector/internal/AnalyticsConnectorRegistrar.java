// Stand-in for com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar (firebase-analytics, not served): no analytics connector can be built.
package com.google.firebase.analytics.connector.internal;

import tasks.ComponentContainer;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static Object _lambda$getComponents$0(ComponentContainer container) {
        throw new UnsupportedOperationException("firebase-analytics is not available");
    }
}
