package app.callbacks;

/**
 * Forwards listener callbacks using state held by the owner.
 */
public final class SubscriptionBinder implements k0.o_2, k0.n_2 {
  public final G_2 owner;

  public SubscriptionBinder(G_2 owner) {
    this.owner = owner;
  }

  @Override
  public final void d(Object object, h0.r_2 flags) {
    h0.W_2 listener = (h0.W_2) object;
    // Null check on the owner before the listener is called.
    owner.getClass();
    listener.F(new h0.V_2(flags));
  }

  @Override
  public final void invoke(Object object) {
    ((h0.W_2) object).C(owner.L);
  }
}
