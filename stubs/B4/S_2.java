// Stand-in for an internal of firebase-inappmessaging (not served): the rate limiter client under its minified name, used only as a type.
package B4;

public class S_2 {
}
