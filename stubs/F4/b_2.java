// Stand-in for an internal of firebase-inappmessaging (not served): the impression rate limit under its minified name, used only as a type.
package F4;

public final class b_2 {
}
