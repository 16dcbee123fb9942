// Stand-in for an internal of firebase-inappmessaging (not served): a triggering condition, CommonTypesProto.TriggeringCondition there.
package com.google.firebase.inappmessaging;

public final class TriggeringCondition {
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
