// Stand-in for an internal of firebase-inappmessaging (not served): the campaign cache client under its minified name, used only as a type.
package B4;

public class f_2 {
}
