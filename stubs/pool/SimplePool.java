// Stand-in for core's Pools.SimplePool under an invented package: keeps at most its size.
package pool;

public final class SimplePool {
    public final Object[] pool;
    public int poolSize;

    public SimplePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }
}
