// Stand-in for an internal of transport-runtime (not served): an encoding constant under its minified name, used only as a type.
package F2;

public final class c_2 {
}
