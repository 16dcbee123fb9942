/*
 * A single action that DismissAndRunClickListener runs after it dismisses Dialogs.dialog.
 */
package app.clicklisteners;

public interface ApplyCallback {
    void apply();
}
