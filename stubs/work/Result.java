// Stand-in for androidx.work.ListenableWorker.Result under an invented package, used only as a type.
package work;

public abstract class Result {
}
