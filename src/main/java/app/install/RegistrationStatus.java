package app.install;

/**
 * Registration states of an installation entry.
 */
public enum RegistrationStatus {
  /**
   * The default entry in PersistedInstallationEntry's static block starts at ATTEMPT_MIGRATION.
   */
  ATTEMPT_MIGRATION,
  NOT_GENERATED,
  UNREGISTERED,
  REGISTERED,
  REGISTER_ERROR,
}
