// Stand-in for an R8-merged listener adapter of play-services under an invented name; the kind names the role.
package adapter;

public final class ListenerWrapper {
    public final int kind;
    public final Object listener;

    public ListenerWrapper(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
