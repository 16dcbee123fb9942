// Stand-in for an internal of firebase-inappmessaging (not served): the display callbacks of one message under its minified name.
package C1;

public final class b_2 {
    public final B4.t_2 storageClient;
    public final E4.a clock;
    public final B4.U_2 schedulers;
    public final B4.S_2 limiterClient;
    public final B4.f_2 cacheClient;
    public final F4.b_2 rateLimit;
    public final B4.D_2 logger;
    public final B4.i_2 metrics;
    public final F4.h_2 message;
    public final String trigger;

    public b_2(B4.t_2 storageClient, E4.a clock, B4.U_2 schedulers, B4.S_2 limiterClient, B4.f_2 cacheClient, F4.b_2 rateLimit, B4.D_2 logger, B4.i_2 metrics, F4.h_2 message, String trigger) {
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
