// Plain stand-in for the maker's androidx.nemosofts.view.youtubeExtractor.VideoMeta (not served): the extracted video's details.
package androidx.nemosofts.view.youtubeExtractor;

public final class VideoMeta {
}
