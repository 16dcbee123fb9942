// Stand-in for an internal of firebase-inappmessaging (not served): the display callbacks factory.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inappmessaging.internal.time.Clock;
import com.google.firebase.inappmessaging.model.RateLimit;

public final class DisplayCallbacksFactory {
    public ImpressionStorageClient a;
    public Clock b;
    public Schedulers c;
    public RateLimiterClient d;
    public CampaignCacheClient e;
    public RateLimit f;
    public DeveloperListenerManager g;
    public MetricsLoggerClient h;
}
