// Stand-in for play-services-tasks' internal completion-listener role (not served) under an invented package, used only as a type.
package tasks;

public interface TaskCallback {
}
