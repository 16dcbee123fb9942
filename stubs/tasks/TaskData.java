// Plain stand-in for a value type of firebase-inappmessaging (not served), used only as a type.
package tasks;

public final class TaskData {
}
