// Stand-in for an internal of firebase-inappmessaging (not served): the impression storage client under its minified name, used only as a type.
package B4;

public class t_2 {
}
