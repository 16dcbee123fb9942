// Stand-in for one of media3-extractor's extractors under its minified name, used only as a type here.
package s1;

public final class d_2 implements N0.q_2 {
}
