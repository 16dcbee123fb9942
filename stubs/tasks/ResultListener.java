// Stand-in for play-services-tasks' OnSuccessListener (not served) under an invented package.
package tasks;

public interface ResultListener {
    void onResult(Object value);
}
