// Stand-in for appcompat's menu panel (internal) under an invented package: its callback.
package panel;

public class PanelState {
    public PanelCallback callback;
}
