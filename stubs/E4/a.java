// Stand-in for an internal of firebase-inappmessaging (not served): the clock under its minified name, used only as a type.
package E4;

public interface a {
}
