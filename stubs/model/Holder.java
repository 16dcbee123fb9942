// Stand-in for a holder of the libraries under an invented package, used only as a type.
package model;

public final class Holder {
}
