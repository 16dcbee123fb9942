// Stand-in for core's ContextCompat receiver helper under an invented package.
package compat;

public final class ReceiverCompat {
    public static final Object LOCK = new Object();

    private ReceiverCompat() {
    }
}
