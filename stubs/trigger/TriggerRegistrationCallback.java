// Stand-in for play-services-measurement's trigger-registration callback (internal) under an invented package.
package trigger;

public class TriggerRegistrationCallback {
    public final Object controller;
    public final Object registration;
    public Throwable failure;

    public TriggerRegistrationCallback(Object controller, Object registration) {
        this.controller = controller;
        this.registration = registration;
    }

    public void handleFailure(Throwable error) {
        failure = error;
    }
}
