// Stand-in for an internal of transport-runtime (not served): PriorityMapping under its minified name.
package R2;

public final class a {
    public enum Priority { DEFAULT, VERY_LOW, HIGHEST }

    private a() {
    }

    /** valueOf(int): the priority with that number */
    public static Priority b(int value) {
        Priority[] all = Priority.values();
        if (value < 0 || value >= all.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return all[value];
    }
}
