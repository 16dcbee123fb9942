// Stand-in for an options type of the libraries under an invented package, used only as a type.
package options;

public final class Options {
}
