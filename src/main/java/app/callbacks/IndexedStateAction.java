package app.callbacks;

public final class IndexedStateAction implements k0.n_2 {
  public final int mode;
  public final e0_2 source;
  public final int index;

  public IndexedStateAction(int index, int mode, e0_2 info) {
    this.mode = mode;
    this.source = info;
    this.index = index;
  }

  /**
   * Mode 0 reports only the index; any other mode also passes the source's l flag.
   */
  @Override
  public final void invoke(Object object) {
    int i = this.mode;
    int value = this.index;
    e0_2 info = this.source;
    h0.W_2 listener = (h0.W_2) object;
    switch (i) {
      case 0: {
        h0.d0_2 timeline = info.a;
        listener.c(value);
        return;
      }
      default: {
        listener.t(value, info.l);
        return;
      }
    }
  }
}
