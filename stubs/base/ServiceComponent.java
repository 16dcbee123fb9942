// Stand-in for play-services-measurement's base component (internal) under an invented package: belongs to one service.
package base;

public abstract class ServiceComponent {
    public final Object service;

    public ServiceComponent(Object service) {
        this.service = service;
    }

    public void checkOnWorkerThread() {
    }
}
