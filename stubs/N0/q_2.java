// Stand-in for androidx.media3.extractor.Extractor (media3 1.4.1) under its minified name, used only as a type here.
package N0;

public interface q_2 {
}
