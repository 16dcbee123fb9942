// Stand-in for a function interface of an R8-merged helper group under an invented package.
package function;

public interface Mapper {
    Object apply(Object value);
}
