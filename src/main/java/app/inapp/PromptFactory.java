package app.inapp;

import com.onesignal.inAppMessages.internal.prompt.impl.d_2;

/**
 * Factory that turns a prompt key into a prompt object.
 */
public interface PromptFactory {
    d_2 createPrompt(String promptKey);
}
