// Stand-in for WorkManager's WorkForegroundUpdater under an invented package: its task executor.
package utils;

import model.LinkedNode;
import work.ForegroundUpdater;

public class ForegroundNotifier implements ForegroundUpdater {
    public final Object taskExecutor = new LinkedNode();
}
