// Stand-in for play-services-tasks' TaskExecutors (not served) under an invented package.
package tasks;

import concurrent.InlineExecutor;

public final class TaskExecutors {
    public static final InlineExecutor immediate = new InlineExecutor();

    private TaskExecutors() {
    }
}
