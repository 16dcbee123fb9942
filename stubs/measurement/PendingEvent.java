// Stand-in for play-services-measurement's pending event (internal) under an invented package.
package measurement;

public final class PendingEvent {
    public final String appId;
    public final Payload payload;

    public PendingEvent(String appId, Object value) {
        this.appId = appId;
        this.payload = new Payload(value);
    }

    public static final class Payload {
        public final Object value;

        public Payload(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
