// Stand-in for androidx.work.Worker (work-runtime is not among this build's dependencies), used only as a type here.
package androidx.work;

public abstract class Worker {
}
