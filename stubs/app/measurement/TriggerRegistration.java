// Stand-in for an internal of play-services-measurement (not served): a trigger registration record.
package app.measurement;

public final class TriggerRegistration {
    public int id;
    public String key;
    public long timestamp;
    public String uri;
    public Object value;
}
