// Stand-in for androidx.work.ForegroundInfo under an invented package, used only as a type.
package work;

public final class ForegroundInfo {
}
