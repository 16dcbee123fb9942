// Stand-in for play-services-measurement's client manager (internal), used only as a type here.
package app.measurement;

public final class ServiceHost {
}
