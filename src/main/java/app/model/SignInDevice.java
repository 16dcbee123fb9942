package app.model;

/**
 * An account bound to this device; deviceId is the account's user name.
 */
public final class SignInDevice {
    public String type;
    public String deviceId;
    public String password;
    public String url;

    public SignInDevice(String type, String deviceId, String password, String url) {
        this.type = type;
        this.deviceId = deviceId;
        this.password = password;
        this.url = url;
    }
}
