// Stands in for an R8-merged RuntimeException family under its minified name; kind 6 is com.google.gson.JsonIOException.
package androidx.fragment.app;

public final class p_2 extends RuntimeException {
    public final int kind;

    public p_2(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }
}
