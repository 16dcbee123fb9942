/*
 * An action that PasswordCheckClickListener performs once the entered password equals the stored
 * one.
 */
package app.clicklisteners;

public interface ConfirmAction {
    void perform();
}
