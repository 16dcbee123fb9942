// Stand-in for one interface of an R8-merged callback group of the libraries under its minified name; its method is declared by the group's other interfaces.
package P1;

public interface s_2 {
}
