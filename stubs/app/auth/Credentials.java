// Plain stand-in for an AutoValue-built auth token (firebase-installations, not served): token, expiry and result code.
package app.auth;

public final class Credentials {
    public final String token;
    public final Long tokenExpirationTimestamp;
    public final ResultCode responseCode;

    public Credentials(String token, Long tokenExpirationTimestamp, ResultCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }
}
