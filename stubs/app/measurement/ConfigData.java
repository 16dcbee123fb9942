// Stand-in for play-services-measurement's upload config (internal), used only as a type here.
package app.measurement;

public final class ConfigData {
}
