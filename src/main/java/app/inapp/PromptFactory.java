/*
 * Contract for building an InAppMessagePrompt from a prompt key.
 */
package app.inapp;

import com.onesignal.inAppMessages.internal.prompt.impl.InAppMessagePrompt;

public interface PromptFactory {
    InAppMessagePrompt createPrompt(String promptKey);
}
