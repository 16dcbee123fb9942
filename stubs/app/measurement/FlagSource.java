// Stand-in for play-services-measurement's flag value source (internal): supplies a flag's value.
package app.measurement;

public interface FlagSource {
    Object get();
}
