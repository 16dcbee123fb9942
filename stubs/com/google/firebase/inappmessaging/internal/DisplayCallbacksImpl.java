// Stand-in for an internal of firebase-inappmessaging (not served): the display callbacks of one message.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.internal.time.Clock;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.RateLimit;

/**
 * Only keeps its constructor arguments, with none of the real class's callback methods for
 * impressions, clicks or dismissals.
 */
public final class DisplayCallbacksImpl {
    public final ImpressionStorageClient storageClient;
    public final Clock clock;
    public final Schedulers schedulers;
    public final RateLimiterClient limiterClient;
    public final CampaignCacheClient cacheClient;
    public final RateLimit rateLimit;
    public final DeveloperListenerManager logger;
    public final MetricsLoggerClient metrics;
    public final InAppMessage message;
    public final String trigger;

    public DisplayCallbacksImpl(ImpressionStorageClient storageClient, Clock clock, Schedulers schedulers, RateLimiterClient limiterClient, CampaignCacheClient cacheClient, RateLimit rateLimit, DeveloperListenerManager logger, MetricsLoggerClient metrics, InAppMessage message, String trigger) {
        this.storageClient = storageClient;
        this.clock = clock;
        this.schedulers = schedulers;
        this.limiterClient = limiterClient;
        this.cacheClient = cacheClient;
        this.rateLimit = rateLimit;
        this.logger = logger;
        this.metrics = metrics;
        this.message = message;
        this.trigger = trigger;
    }
}
