// Stand-in for play-services-tasks' OnCompleteListener (not served) under an invented package.
package tasks;

public interface SuccessListener {
    void onComplete(TaskResult task);
}
