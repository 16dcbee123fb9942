// Stand-in for an R8-merged class: firebase-installations' PersistedInstallationEntry.Builder, also passed where a firebase ComponentContainer is expected.
package tasks;

import app.install.PersistedInstallationEntry;
import app.install.RegistrationStatus;

/**
 * Collects installation fields; build() throws IllegalStateException naming each required one left
 * unset, so setting only expiresInSecs reports registrationStatus and tokenCreationEpochInSecs.
 */
public final class ComponentContainer {
    public final int kind;
    public String firebaseInstallationId;
    public RegistrationStatus registrationStatus;
    public String authToken;
    public String refreshToken;
    public Long expiresInSecs;
    public Long tokenCreationEpochInSecs;
    public String fisError;

    public ComponentContainer() {
        this(0);
    }

    public ComponentContainer(int kind) {
        this.kind = kind;
    }

    public void setRegistrationStatus(RegistrationStatus registrationStatus) {
        if (registrationStatus == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.registrationStatus = registrationStatus;
    }

    public PersistedInstallationEntry build() {
        String missing = "";
        if (registrationStatus == null) {
            missing += " registrationStatus";
        }
        if (expiresInSecs == null) {
            missing += " expiresInSecs";
        }
        if (tokenCreationEpochInSecs == null) {
            missing += " tokenCreationEpochInSecs";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new PersistedInstallationEntry(firebaseInstallationId, registrationStatus, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError);
    }
}
