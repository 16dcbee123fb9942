/*
 * An action that ActionClickListener runs either before or after Dialogs.dialog is dismissed,
 * depending on mode.
 */
package app.clicklisteners;

public interface CompletionCallback {
    void complete();
}
