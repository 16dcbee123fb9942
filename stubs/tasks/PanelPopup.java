// Stand-in for appcompat's MenuPopupHelper (internal) under an invented package: shown from its anchor.
package tasks;

import android.view.View;

public class PanelPopup {
    public View anchor;
    public boolean showing;

    public boolean isShowing() {
        return showing;
    }

    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        showing = anchor != null;
    }
}
