// Stand-in for play-services-measurement's consent states (internal) under an invented package.
package measurement;

public enum ConsentStatus {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED;

    /** The state a stored flag stands for: null is unset. */
    public static ConsentStatus of(Boolean granted) {
        return granted == null ? UNINITIALIZED : granted ? GRANTED : DENIED;
    }
}
