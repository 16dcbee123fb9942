// Stand-in for an internal of firebase-inappmessaging (not served): a triggered in-app message under its minified name.
package F4;

public final class n_2 {
    /** the message */
    public final h_2 a;
    /** the trigger name */
    public final String b;

    public n_2(h_2 message, String trigger) {
        this.a = message;
        this.b = trigger;
    }
}
