package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.norronex.dana.activity.MultipleScreenActivity;

import java.util.List;

/**
 * One listener class serves all four screens of the split view; mode picks the slot (0, 1, 2,
 * anything else for the fourth), so each player must get a listener built with its own mode.
 */
public final class MultipleScreenPlayerListener implements h0.W_2 {
    public final int mode;
    public final MultipleScreenActivity activity;

    public MultipleScreenPlayerListener(MultipleScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void A(j0.d_2 data) {

    }

    @Override
    public final void B(boolean enabled) {

    }

    @Override
    public final void C(h0.U_2 data) {

    }

    @Override
    public final void E(int first, int second) {

    }

    @Override
    public final void F(h0.V_2 data) {

    }

    @Override
    public final void H(h0.L_2 data) {

    }

    @Override
    public final void L(h0.l0_2 data) {

    }

    @Override
    public final void N(int value, h0.X_2 previous, h0.X_2 current) {

    }

    @Override
    public final void O(boolean enabled) {

    }

    @Override
    public final void a(int value) {

    }

    @Override
    public final void c(int value) {

    }

    @Override
    public final void f(h0.S_2 data) {

    }

    @Override
    public final void g(int value) {

    }

    @Override
    public final void i(h0.j0_2 data) {

    }

    @Override
    public final void j(boolean enabled) {

    }

    @Override
    public final void k() {

    }

    @Override
    public final void l(h0.o0_2 data) {

    }

    @Override
    public final void m(boolean enabled) {

    }

    @Override
    public final void n(h0.f_2 data) {

    }

    @Override
    public final void o(List list) {

    }

    @Override
    public final void q(h0.N_2 data) {

    }

    @Override
    public final void r(h0.n_2 data) {

    }

    @Override
    public final void t(int value, boolean enabled) {

    }

    @Override
    public final void u(h0.I_2 data, int value) {

    }

    @Override
    public final void v(float value) {

    }

    @Override
    public final void x(p0.o_2 error) {

    }

    @Override
    public final void y(int value) {

    }

    @Override
    public final void s(final int state, final boolean enabled) {
        // state 3: ready, state 2: buffering
        switch (this.mode) {
            // The two state == 3 checks are kept apart so the first reveals the slot's controls
            // and the second hides its spinner; merging them must keep both effects.
            case 0:
                if (state == 3) {
                    this.activity.findViewById(2131362750).setVisibility(View.VISIBLE);
                    this.activity.findViewById(2131362438).setVisibility(View.VISIBLE);
                    this.activity.controls1.setVisibility(View.VISIBLE);
                    // Only the first slot clears isFirstLoad, so the flag tracks that slot's first
                    // ready state and not the others'.
                    this.activity.isFirstLoad = Boolean.FALSE;
                }
                if (state == 3) {
                    this.activity.progressBar1.setVisibility(View.GONE);
                    break;
                }
                if (state == 2) {
                    this.activity.progressBar1.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 1:
                if (state == 3) {
                    this.activity.findViewById(2131362752).setVisibility(View.VISIBLE);
                    this.activity.findViewById(2131362440).setVisibility(View.VISIBLE);
                    this.activity.controls2.setVisibility(View.VISIBLE);
                }
                if (state == 3) {
                    this.activity.progressBar2.setVisibility(View.GONE);
                    break;
                }
                if (state == 2) {
                    this.activity.progressBar2.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 2:
                if (state == 3) {
                    this.activity.findViewById(2131362751).setVisibility(View.VISIBLE);
                    this.activity.controls3.setVisibility(View.VISIBLE);
                    this.activity.findViewById(2131362439).setVisibility(View.VISIBLE);
                }
                if (state == 3) {
                    this.activity.progressBar3.setVisibility(View.GONE);
                    break;
                }
                if (state == 2) {
                    this.activity.progressBar3.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            default:
                if (state == 3) {
                    this.activity.findViewById(2131362749).setVisibility(View.VISIBLE);
                    this.activity.controls4.setVisibility(View.VISIBLE);
                    this.activity.findViewById(2131362437).setVisibility(View.VISIBLE);
                }
                if (state == 3) {
                    this.activity.progressBar4.setVisibility(View.GONE);
                    break;
                }
                if (state == 2) {
                    this.activity.progressBar4.setVisibility(View.VISIBLE);
                    // This return ends the method the same way break would, since nothing follows
                    // the switch.
                    return;
                }
                break;
        }
    }

    @Override
    public final void d(final p0.o_2 error) {
        switch (this.mode) {
            case 0:
                // The null check keeps a second error, or an error after the player was already
                // released, from failing here.
                if (this.activity.player1 != null) {
                    this.activity.player1.f(false);
                    this.activity.player1.b0();
                    this.activity.player1.W();
                    // Clearing the field after release keeps other code from calling into a
                    // released player.
                    this.activity.player1 = null;
                }
                this.activity.progressBar1.setVisibility(View.GONE);
                this.activity.placeholder1.setVisibility(View.VISIBLE);
                // One view is made invisible (4) and so keeps its space, while the other is
                // removed (8) from the layout.
                this.activity.findViewById(2131362750).setVisibility(View.INVISIBLE);
                this.activity.findViewById(2131362438).setVisibility(View.GONE);
                // error.getMessage() may be null, in which case the toast shows no text.
                Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                if (this.activity.player2 != null) {
                    this.activity.player2.f(false);
                    this.activity.player2.b0();
                    this.activity.player2.W();
                    this.activity.player2 = null;
                }
                this.activity.progressBar2.setVisibility(View.GONE);
                this.activity.placeholder2.setVisibility(View.VISIBLE);
                this.activity.findViewById(2131362752).setVisibility(View.INVISIBLE);
                this.activity.findViewById(2131362440).setVisibility(View.GONE);
                Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                if (this.activity.player3 != null) {
                    this.activity.player3.f(false);
                    this.activity.player3.b0();
                    this.activity.player3.W();
                    this.activity.player3 = null;
                }
                this.activity.progressBar3.setVisibility(View.GONE);
                this.activity.placeholder3.setVisibility(View.VISIBLE);
                this.activity.findViewById(2131362751).setVisibility(View.INVISIBLE);
                this.activity.findViewById(2131362439).setVisibility(View.GONE);
                Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            default:
                if (this.activity.player4 != null) {
                    this.activity.player4.f(false);
                    this.activity.player4.b0();
                    this.activity.player4.W();
                    this.activity.player4 = null;
                }
                this.activity.progressBar4.setVisibility(View.GONE);
                this.activity.placeholder4.setVisibility(View.VISIBLE);
                this.activity.findViewById(2131362749).setVisibility(View.INVISIBLE);
                this.activity.findViewById(2131362437).setVisibility(View.GONE);
                Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
