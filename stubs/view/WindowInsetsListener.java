// Stand-in for core's OnApplyWindowInsetsListener under an invented package.
package view;

import android.view.View;

public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
