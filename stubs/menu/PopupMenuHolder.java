// Stand-in for appcompat's CascadingMenuPopup (internal) under an invented package: its handler and open menus.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class PopupMenuHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<CascadeItem> cascadeItems = new ArrayList<>();
}
