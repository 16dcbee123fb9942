// Stand-in for androidx.work.ForegroundUpdater under an invented package, used only as a type.
package work;

public interface ForegroundUpdater {
}
