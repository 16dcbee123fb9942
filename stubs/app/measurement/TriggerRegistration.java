// Stand-in for an internal of play-services-measurement (not served): a trigger registration record.
package app.measurement;

public final class TriggerRegistration {
    public int id;
    /** the key the stored timestamps are kept under (the id, as DispatchRunnable names it) */
    public int key;
    public long timestamp;
    public String uri;
    public Object value;
}
