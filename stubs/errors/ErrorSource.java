// Stand-in for an error source of the libraries under an invented package, used only as a type.
package errors;

public interface ErrorSource {
}
