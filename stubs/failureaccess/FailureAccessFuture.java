// Stand-in for Guava's InternalFutureFailureAccess role under an invented package, used only as a type.
package failureaccess;

public abstract class FailureAccessFuture {
}
