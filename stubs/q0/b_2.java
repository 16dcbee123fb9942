// Stand-in for an internal of the libraries under its minified name, used only as a type.
package q0;

public final class b_2 {
}
