// Stand-in for appcompat's text view helper (internal) under an invented package: belongs to one view.
package text;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
