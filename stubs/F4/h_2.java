// Stand-in for an internal of firebase-inappmessaging (not served): the in-app message model under its minified name, used only as a type.
package F4;

public abstract class h_2 {
}
