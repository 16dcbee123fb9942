// Stand-in for appcompat's ActionMenuPresenter (internal), whose open-overflow runnable DispatchRunnable's opcode 0 is.
package tasks;

import panel.PanelState;

public class ActionHost {
    public PanelState panel;
    public Object menuView;
    public PanelPopup popup;
    public Object pendingOpen;
}
