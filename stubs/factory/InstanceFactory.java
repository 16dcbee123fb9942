// Stand-in for Gson's ObjectConstructor role in an R8-merged helper group under an invented package.
package factory;

public interface InstanceFactory {
    Object newCollection();
}
