// Stand-in for media3's TrackGroup under an invented package, used only as a type.
package media;

public final class TrackGroup {
}
