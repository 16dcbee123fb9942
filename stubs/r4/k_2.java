// Stand-in for an internal of firebase-inappmessaging (not served): a triggering condition under its minified name.
package r4;

public final class k_2 {
    public final Event event = new Event();

    /** getEvent() */
    public Event r() {
        return event;
    }

    public static final class Event {
        public String name;

        /** getName() */
        public String s() {
            return name;
        }
    }
}
