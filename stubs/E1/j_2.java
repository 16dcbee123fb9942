// Stands in for androidx.recyclerview.widget.DefaultItemAnimator under its minified name (recyclerview 1.3.2).
package E1;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class j_2 extends DefaultItemAnimator {
}
