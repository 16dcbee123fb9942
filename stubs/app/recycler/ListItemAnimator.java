// Stands in for androidx.recyclerview.widget.DefaultItemAnimator under an invented name (recyclerview 1.3.2).
package app.recycler;

public class ListItemAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {
}
