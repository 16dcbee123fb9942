package app.clicklisteners;

import android.view.View;

import com.google.gson.internal.bind.e_2;

/**
 * Every mode, including unknown ones, dismisses the same shared dialog e_2.a_2.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final int mode;

    public DismissClickListener(int mode) {
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes 0 to 15 and default all run identical code, so any int is accepted.
        switch (this.mode) {
            case 0:
                e_2.a_2.dismiss();
                return;
            case 1:
                e_2.a_2.dismiss();
                return;
            case 2:
                e_2.a_2.dismiss();
                return;
            case 3:
                e_2.a_2.dismiss();
                return;
            case 4:
                e_2.a_2.dismiss();
                return;
            case 5:
                e_2.a_2.dismiss();
                return;
            case 6:
                e_2.a_2.dismiss();
                return;
            case 7:
                e_2.a_2.dismiss();
                return;
            case 8:
                e_2.a_2.dismiss();
                return;
            case 9:
                e_2.a_2.dismiss();
                return;
            case 10:
                e_2.a_2.dismiss();
                return;
            case 11:
                e_2.a_2.dismiss();
                return;
            case 12:
                e_2.a_2.dismiss();
                return;
            case 13:
                e_2.a_2.dismiss();
                return;
            case 14:
                e_2.a_2.dismiss();
                return;
            case 15:
                e_2.a_2.dismiss();
                return;
            default:
                e_2.a_2.dismiss();
                return;
        }
    }
}
