package app.callbacks;

public final class FieldApplier implements k0.n_2 {
  public final int mode;
  public final e0_2 source;

  public FieldApplier(e0_2 info, int mode) {
    this.mode = mode;
    this.source = info;
  }

  /**
   * Each mode forwards one field of the source to the matching listener method; any mode above 7
   * falls through to y.
   */
  @Override
  public final void invoke(Object object) {
    int i = this.mode;
    e0_2 info = this.source;
    h0.W_2 listener = (h0.W_2) object;
    switch (i) {
      case 0: listener.a(info.m); return;
      case 1: listener.O(info.k()); return;
      case 2: listener.f(info.n); return;
      case 3: listener.x(info.f); return;
      case 4: listener.d(info.f); return;
      case 5: listener.L(info.i.d); return;
      case 6: listener.getClass(); listener.j(info.g); return;
      case 7: boolean z = info.l; listener.s(info.e, z); return;
      default: listener.y(info.e);
    }
  }
}
