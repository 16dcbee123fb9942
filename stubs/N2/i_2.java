// Stand-in for an internal of transport-runtime (not served): Uploader under its minified name.
package N2;

public final class i_2 {
    /** the work scheduler */
    public Object d;
}
