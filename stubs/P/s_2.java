// Stands in for androidx.core.view.accessibility.AccessibilityViewCommand (core 1.9.0) under its minified name: the real callback hands on to its short form.
package P;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public interface s_2 extends AccessibilityViewCommand {
    boolean b(View view);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        return b(view);
    }
}
