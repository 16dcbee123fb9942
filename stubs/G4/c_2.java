// Stand-in for an internal of firebase-inappmessaging (not served) under its minified name, used only as a type.
package G4;

public final class c_2 {
}
