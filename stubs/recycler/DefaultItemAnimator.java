// Stands in for androidx.recyclerview.widget.DefaultItemAnimator under an invented name (recyclerview 1.3.2).
package recycler;

public class DefaultItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
}
