// Stand-in for WorkManager's WorkSpec id helper under an invented package.
package model;

public final class IdGenerator {
    private IdGenerator() {
    }

    public static String idOf(WorkItem item) {
        return item.id;
    }
}
