// Stand-in for play-services' Clock under an invented package, used only as a type here.
package time;

public interface Clock {
}
