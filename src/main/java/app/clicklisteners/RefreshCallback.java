/*
 * Called by OrderSettingClickListener in modes 0 and 1, just before it dismisses the order dialog.
 */
package app.clicklisteners;

public interface RefreshCallback {
    void refresh();
}
