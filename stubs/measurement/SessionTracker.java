// Stand-in for play-services-measurement's session timer (internal) under an invented package: a scheduled task.
package measurement;

public class SessionTracker {
    public long scheduledTime;
    public int runs;

    public void runTask() {
        runs++;
    }
}
