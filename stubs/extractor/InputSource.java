// Stand-in for media3's ExtractorInput under an invented package, used only as a type.
package extractor;

public interface InputSource {
}
