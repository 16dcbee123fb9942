// Stands in for kotlin.ResultKt.throwOnFailure (measurement internals in app/measurement/TaskRunnable).
package ui;

public final class DialogStyler {

    private DialogStyler() {
    }

    /** Throws the failure that a result holds; any other value passes. */
    public static void style(Object result) {
        if (result instanceof Throwable) {
            throw new RuntimeException((Throwable) result);
        }
    }
}
