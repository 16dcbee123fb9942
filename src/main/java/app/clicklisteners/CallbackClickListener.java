package app.clicklisteners;

import android.view.View;

import com.google.gson.internal.bind.e_2;

/**
 * Dismisses the shared dialog, then invokes the callback; every mode follows this order.
 */
public final class CallbackClickListener implements View.OnClickListener {

    public final int mode;
    public final Invocable callback;

    public CallbackClickListener(Invocable actionCallback, int mode) {
        this.mode = mode;
        this.callback = actionCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                e_2.a_2.dismiss();
                this.callback.invoke();
                return;
            default:
                e_2.a_2.dismiss();
                this.callback.invoke();
                return;
        }
    }
}
