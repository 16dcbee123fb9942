// Stand-in for an internal listener of the libraries under its minified name, used only as a type.
package q0;

public interface c_2 {
}
