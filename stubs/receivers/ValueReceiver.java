// Stand-in for an R8-merged receiver of the libraries.
package receivers;

public interface ValueReceiver {
    void a(Object value);
}
