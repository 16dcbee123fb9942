// Stand-in for an internal callback of firebase-inappmessaging (not served) under its minified name.
package G4;

public interface a {
    void g(c_2 input);
}
