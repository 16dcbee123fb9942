// Stand-in for grpc's AtomicBackoff.State under an invented package: a snapshot of its counter.
package backoff;

public final class StrideCounter {
    public final AtomicCounter owner;
    public final long snapshot;

    public StrideCounter(AtomicCounter owner, long snapshot) {
        this.owner = owner;
        this.snapshot = snapshot;
    }
}
