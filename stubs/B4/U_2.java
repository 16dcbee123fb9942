// Stand-in for an internal of firebase-inappmessaging (not served): the schedulers under its minified name, used only as a type.
package B4;

public class U_2 {
}
