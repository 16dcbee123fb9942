// Stand-in for kotlinx.coroutines' EmptyCoroutineContext role under an invented package: the empty tag.
package tags;

public final class LogTag {
    public static final LogTag EMPTY = new LogTag();

    private LogTag() {
    }
}
