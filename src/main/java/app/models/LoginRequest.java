package app.models;

/**
 * A saved login (users table); type is "xui", "stream" or "playlist", and for a playlist
 * url is the M3U address.
 */
public final class LoginRequest {
    public String id;
    public String name;
    public String username;
    public String password;
    public String url;
    public String type;

    public LoginRequest(String id, String name, String username, String password, String url, String type) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.password = password;
        this.url = url;
        this.type = type;
    }
}
