// Stand-in for play-services-measurement's string preference (internal) under an invented package.
package prefs;

public final class StringPreference {
    public String value;

    public String get() {
        return value;
    }

    public void set(String value) {
        this.value = value;
    }
}
