// Stand-in for play-services-measurement's consent/event record (internal), used only as a type here.
package app.measurement;

public final class EventRecord {
}
