// Stand-in for media3's SequenceableLoader.Callback under an invented package.
package source;

public interface SelectionListener {
    void onSelectionChanged(SelectionResult source);
}
