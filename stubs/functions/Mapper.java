// Plain stand-in for io.reactivex.functions.Function (RxJava, not served), as ActionHandler implements and calls it.
package functions;

public interface Mapper {
    Object apply(Object value);
}
