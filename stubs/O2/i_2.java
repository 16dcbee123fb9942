// Stand-in for an internal of transport-runtime (not served): SQLiteEventStore.Function under its minified name.
package O2;

public interface i_2 {
    Object apply(Object input);
}
