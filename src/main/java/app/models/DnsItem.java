package app.models;

/**
 * A server address offered on the sign-in screen, or a blacklisted one.
 */
public final class DnsItem {
    public String name;
    public String url;

    public DnsItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
