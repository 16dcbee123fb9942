// Stand-in for appcompat's MenuBuilder.Callback role (internal) under an invented package.
package panel;

public interface PanelCallback {
    void onModeChange(PanelState panel);
}
