// Stand-in for play-services-tasks' immediate executor under an invented package: runs each task on the calling thread.
package concurrent;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
