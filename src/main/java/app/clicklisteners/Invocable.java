package app.clicklisteners;

/**
 * Callback invoked after the shared dialog closes.
 */
public interface Invocable {
    void invoke();
}
