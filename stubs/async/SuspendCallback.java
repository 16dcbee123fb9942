// Shim for kotlin.coroutines.Continuation (kotlin-stdlib, served) under the name the in-app message repository uses.
package async;

public interface SuspendCallback<T> extends kotlin.coroutines.Continuation<T> {
}
