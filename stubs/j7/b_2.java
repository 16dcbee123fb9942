// Stand-in for io.reactivex.functions.Consumer (RxJava 2, not served) under its minified name.
package j7;

public interface b_2 {
    void accept(Object value) throws Exception;
}
