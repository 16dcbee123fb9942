// Plain stand-in for a value type of firebase-inappmessaging (not served): a name with its task data.
package results;

import tasks.TaskData;

public final class ItemResult {
    public final String name;
    public final TaskData data;

    public ItemResult(String name, TaskData data) {
        this.name = name;
        this.data = data;
    }
}
