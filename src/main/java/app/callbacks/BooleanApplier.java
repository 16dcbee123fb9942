package app.callbacks;

/**
 * Mode 0 sends the flag to B; every other mode sends it to m.
 */
public final class BooleanApplier implements k0.n_2 {
  public final int mode;
  public final boolean flag;

  public BooleanApplier(int mode, boolean flag) {
    this.mode = mode;
    this.flag = flag;
  }

  @Override
  public final void invoke(Object object) {
    int i = this.mode;
    boolean b = this.flag;
    h0.W_2 listener = (h0.W_2) object;
    switch (i) {
      case 0:
        listener.B(b);
        return;
      default:
        listener.m(b);
    }
  }
}
