// Stand-in for WorkManager's WorkerWrapper under an invented package: the worker, its spec and result.
package workimpl;

import futures.SettableFuture;
import model.WorkItem;
import work.Result;

public class WorkerWrapper {
    public static final String TAG = "WM-WorkerWrapper";
    public final SettableFuture resultFuture = new SettableFuture();
    public final WorkItem workSpec;
    public final utils.ForegroundWorker.Listenable worker;
    public Result result;
    public boolean finished;

    public WorkerWrapper(WorkItem workSpec, utils.ForegroundWorker.Listenable worker) {
        this.workSpec = workSpec;
        this.worker = worker;
    }

    public void onWorkFinished() {
        finished = true;
    }
}
