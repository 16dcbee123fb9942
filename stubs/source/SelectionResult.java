// Stand-in for media3's selection callback payload under an invented package, used only as a type.
package source;

public interface SelectionResult {
}
