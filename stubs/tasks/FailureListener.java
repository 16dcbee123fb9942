// Stand-in for play-services-tasks' OnFailureListener (not served) under an invented package.
package tasks;

public interface FailureListener {
    void onFailure(Exception error);
}
