package app.clicklisteners;

/**
 * The owner of a dialog that a cancel button closes.
 */
public interface NegativeCallback {
}
