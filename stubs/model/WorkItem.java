// Stand-in for WorkManager's WorkSpec under an invented package.
package model;

public final class WorkItem {
    public final String id;
    public final String workerClassName;
    public boolean constrained;

    public WorkItem(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    public boolean hasConstraints() {
        return constrained;
    }
}
