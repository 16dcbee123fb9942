// Stand-in for Guava's ListenableFuture under an invented package.
package concurrent;

public interface ListenableFuture<V> extends java.util.concurrent.Future<V> {
}
