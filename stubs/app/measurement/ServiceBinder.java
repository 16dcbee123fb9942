// Stand-in for play-services-measurement's service connection (internal): belongs to a client manager.
package app.measurement;

public final class ServiceBinder {
    public final ServiceHost host;

    public ServiceBinder(ServiceHost host) {
        this.host = host;
    }
}
