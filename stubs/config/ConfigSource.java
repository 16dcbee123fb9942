// Stand-in for one interface of an R8-merged helper group (grpc's service-config role) under an invented package; its methods are declared by the group's other interfaces.
package config;

public interface ConfigSource {
}
