// Stand-in for a pool of the libraries under an invented package: keeps at most its size.
package period;

import java.util.ArrayDeque;

public final class ObjectPool {
    public final int size;
    public final ArrayDeque<Object> items = new ArrayDeque<>();

    public ObjectPool(int size) {
        this.size = size;
    }
}
