// Stand-in for io.reactivex.functions.Consumer (RxJava 2, not served).
package io.reactivex.functions;

public interface Consumer {
    void accept(Object value) throws Exception;
}
