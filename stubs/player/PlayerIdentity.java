// Stand-in for media3's PlayerId under an invented package, used only as a type.
package player;

public final class PlayerIdentity {
}
