// Stand-in for core's font-style extractor role (TypefaceCompatBaseImpl.StyleExtractor) under an invented package: mode 0 reads font file entries, any other font infos.
package scoring;

public final class ScoringMode {
    public final int mode;

    public ScoringMode(int mode) {
        this.mode = mode;
    }
}
