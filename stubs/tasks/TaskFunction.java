// Stand-in for play-services-tasks' Continuation (not served) under an invented package: maps a finished task.
package tasks;

public interface TaskFunction {
    Object apply(TaskResult task) throws Exception;
}
