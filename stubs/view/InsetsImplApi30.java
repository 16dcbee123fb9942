// Stand-in for core's WindowInsetsCompat builder implementation (internal) under an invented package, used only as a type.
package view;

public class InsetsImplApi30 {
}
