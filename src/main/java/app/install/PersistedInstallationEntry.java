/*
 * Holds one persisted installation record as seven final fields, turns it back into a mutable
 * ComponentContainer builder through toBuilder, and gives it value semantics through equals and
 * hashCode over all seven fields. The static initializer sets DEFAULT_VALUE to zero and runs one
 * builder pass with a zero token time, zero expiry and ATTEMPT_MIGRATION status.
 */
package app.install;

import tasks.ComponentContainer;

/**
 * Immutable installation entry with its registration status and tokens.
 */
public final class PersistedInstallationEntry {

  /**
   * Being static final, it can only be assigned in the static initializer, which sets it to zero.
   */
  public static final int DEFAULT_VALUE;

  public final String firebaseInstallationId;
  public final RegistrationStatus registrationStatus;
  public final String authToken;
  public final String refreshToken;
  public final long expiresInSecs;
  public final long tokenCreationEpochInSecs;
  public final String fisError;

  static {
    DEFAULT_VALUE = 0;
    // Builds an entry with the default values; the result is not kept.
    ComponentContainer builder = new ComponentContainer(7);
    builder.tokenCreationEpochInSecs = 0L;
    builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
    builder.expiresInSecs = 0L;
    builder.build();
  }

  /**
   * Stores every argument without checks. registrationStatus is expected to be non-null, because
   * equals and hashCode call methods on it directly.
   */
  public PersistedInstallationEntry(
      String firebaseInstallationId,
      RegistrationStatus registrationStatus,
      String authToken,
      String refreshToken,
      long expiresInSecs,
      long tokenCreationEpochInSecs,
      String fisError) {
    this.firebaseInstallationId = firebaseInstallationId;
    this.registrationStatus = registrationStatus;
    this.authToken = authToken;
    this.refreshToken = refreshToken;
    this.expiresInSecs = expiresInSecs;
    this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    this.fisError = fisError;
  }

  /**
   * Copies all seven fields into a fresh builder, so edits to the builder leave this entry
   * unchanged. Sharing the String references is enough because Strings are immutable.
   */
  public ComponentContainer toBuilder() {
    ComponentContainer builder = new ComponentContainer();
    builder.firebaseInstallationId = this.firebaseInstallationId;
    builder.registrationStatus = this.registrationStatus;
    builder.authToken = this.authToken;
    builder.refreshToken = this.refreshToken;
    builder.expiresInSecs = this.expiresInSecs;
    builder.tokenCreationEpochInSecs = this.tokenCreationEpochInSecs;
    builder.fisError = this.fisError;
    return builder;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Nullable strings match when both are null or equal by value. registrationStatus is compared
    // with equals and the two longs with ==, so one differing field makes the entries unequal.
    if (obj instanceof PersistedInstallationEntry) {
      PersistedInstallationEntry other = (PersistedInstallationEntry) obj;
      return (firebaseInstallationId == null
              ? other.firebaseInstallationId == null
              : firebaseInstallationId.equals(other.firebaseInstallationId))
          && registrationStatus.equals(other.registrationStatus)
          && (authToken == null ? other.authToken == null : authToken.equals(other.authToken))
          && (refreshToken == null
              ? other.refreshToken == null
              : refreshToken.equals(other.refreshToken))
          && expiresInSecs == other.expiresInSecs
          && tokenCreationEpochInSecs == other.tokenCreationEpochInSecs
          && (fisError == null ? other.fisError == null : fisError.equals(other.fisError));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying the running hash by 1000003 and then XORing in the
    // field's hash, so field order matters. Null strings contribute 0.
    h *= 1000003;
    h ^= (firebaseInstallationId == null) ? 0 : firebaseInstallationId.hashCode();
    h *= 1000003;
    h ^= registrationStatus.hashCode();
    h *= 1000003;
    h ^= (authToken == null) ? 0 : authToken.hashCode();
    h *= 1000003;
    h ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
    h *= 1000003;
    // Folds the long into an int by XORing its high and low 32 bits. For expiresInSecs 3600 the
    // high half is 0, so 3600 is mixed in.
    h ^= (int) ((expiresInSecs >>> 32) ^ expiresInSecs);
    h *= 1000003;
    h ^= (int) ((tokenCreationEpochInSecs >>> 32) ^ tokenCreationEpochInSecs);
    h *= 1000003;
    h ^= (fisError == null) ? 0 : fisError.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Prints every field, authToken and refreshToken included, in declaration order.
    return "PersistedInstallationEntry{"
        + "firebaseInstallationId="
        + firebaseInstallationId
        + ", registrationStatus="
        + registrationStatus
        + ", authToken="
        + authToken
        + ", refreshToken="
        + refreshToken
        + ", expiresInSecs="
        + expiresInSecs
        + ", tokenCreationEpochInSecs="
        + tokenCreationEpochInSecs
        + ", fisError="
        + fisError
        + "}";
  }
}
