// Stand-in for appcompat's delayed submenu opener (internal) under an invented package: opens the submenu's item.
package menu;

public final class SubMenuRunnable implements Runnable {
    public final Object owner;
    public final CascadeItem next;
    public final MenuPopupData item;
    public final MenuBuilder menu;
    public final int kind;

    public SubMenuRunnable(Object owner, CascadeItem next, MenuPopupData item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
    }
}
