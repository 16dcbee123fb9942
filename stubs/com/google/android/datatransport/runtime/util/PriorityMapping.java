// Stand-in for an internal of transport-runtime (not served): PriorityMapping.
package com.google.android.datatransport.runtime.util;

public final class PriorityMapping {
    public enum Priority { DEFAULT, VERY_LOW, HIGHEST }

    private PriorityMapping() {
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
