// Stand-in for an internal of firebase-inappmessaging (not served): the developer listener manager under its minified name, used only as a type.
package B4;

public class D_2 {
}
