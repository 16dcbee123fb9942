// Stand-in for play-services-measurement's config store (internal): holds the config data.
package app.measurement;

public final class ConfigStore {
    public ConfigData configData;
}
