// Stand-in for grpc's AtomicBackoff under an invented package: a named value that only grows.
package backoff;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class AtomicCounter {
    public static final Logger LOGGER = Logger.getLogger(AtomicCounter.class.getName());
    public final String name;
    public final AtomicLong current;

    public AtomicCounter(String name, long value) {
        this.name = name;
        this.current = new AtomicLong(value);
    }
}
