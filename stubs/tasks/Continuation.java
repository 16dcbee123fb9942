// Stand-in for play-services-tasks' SuccessContinuation (not served) under an invented package.
package tasks;

public interface Continuation {
    TaskSource continueWith(Object value) throws Exception;
}
