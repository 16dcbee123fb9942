package app.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import sidesheet.SideSheetBehavior;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import java.lang.ref.Reference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * The kind field doubles as the sheet state in perform, the branch selector in accept, and the value
 * passed with the item in invoke.
 */
public final class ActionDispatcher implements ListenerSet.Event<Object>, androidx.core.view.accessibility.AccessibilityViewCommand, j7.b_2 {
  public final Object payload;
  public final int kind;

  public ActionDispatcher(int kind, Object object) {
    this.payload = object;
    this.kind = kind;
  }

  @Override
  public boolean perform(View view, CommandArguments arguments) {
    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) payload;
    sideSheetBehavior.getClass();
    int state = kind;
    // Dragging and settling are transient states the behavior drives itself, so requesting them is
    // rejected before anything changes.
    if (state == 1 || state == 2) {
      throw new IllegalArgumentException(A.h_2.p(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
    }
    Reference reference = sideSheetBehavior.p;
    // With no live child view there is nothing to animate, so the state is set directly.
    if (reference == null || reference.get() == null) {
      sideSheetBehavior.r(state);
      return true;
    }
    View child = (View) sideSheetBehavior.p.get();
    G.n_2 settleAction = new G.n_2(state, 2, sideSheetBehavior);
    ViewParent parent = child.getParent();
    // Defer while a layout is pending on an attached view.
    if (parent != null && parent.isLayoutRequested()) {
      WeakHashMap registry = O.X_2.a;
      // Posting only helps on an attached view; a detached one would not run the action soon, so
      // it settles at once instead.
      if (child.isAttachedToWindow()) {
        child.post(settleAction);
        return true;
      }
    }
    settleAction.run();
    return true;
  }

  @Override
  public final void accept(Object object) {
    int i = kind;
    Object obj = payload;
    switch (i) {
      case 0: {
        r4.t_2 messaging = (r4.t_2) obj;
        F4.n_2 message = (F4.n_2) object;
        FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = messaging.c;
        if (firebaseInAppMessagingDisplay != null) {
          F4.h_2 inAppMessage = message.a;
          B4.k_2 callbacksFactory = messaging.a;
          B4.D_2 logger = callbacksFactory.g;
          String str = message.b;
          B4.f_2 cacheClient = callbacksFactory.e;
          F4.b_2 rateLimit = callbacksFactory.f;
          B4.t_2 storageClient = callbacksFactory.a;
          E4.a clock = callbacksFactory.b;
          B4.U_2 schedulers = callbacksFactory.c;
          B4.S_2 limiterClient = callbacksFactory.d;
          B4.i_2 collectionHelper = callbacksFactory.h;
          firebaseInAppMessagingDisplay.displayMessage(inAppMessage, new C1.b_2(storageClient, clock, schedulers, limiterClient, cacheClient, rateLimit, logger, collectionHelper, inAppMessage, str));
        }
        return;
      }
      case 1: s3.i_2 receiver = (s3.i_2) obj; receiver.a(object); return;
      case 2: {
        B4.b_2 manager = (B4.b_2) obj;
        W4.j_2 response = (W4.j_2) object;
        manager.getClass();
        HashSet eventNames = new HashSet();
        Iterator campaigns = response.t().iterator();
        while (campaigns.hasNext()) {
          Iterator<r4.k_2> triggers = ((V4.c_2) campaigns.next()).x().iterator();
          while (triggers.hasNext()) {
            r4.k_2 trigger = triggers.next();
            // Empty or null event names are skipped, and the set drops duplicates across
            // campaigns.
            if (!TextUtils.isEmpty(trigger.r().s()))
              eventNames.add(trigger.r().s());
          }
        }
        // The warning only logs; all collected names are still passed on below, none are dropped
        // here.
        if (eventNames.size() > 50)
          W4.l_2.q0("Too many contextual triggers defined - limiting to 50");
        W4.l_2.p0("Updating contextual triggers for the following analytics events: " + eventNames);
        manager.c.a(eventNames);
        return;
      }
      case 3: {
        B4.W_2 installTracker = (B4.W_2) obj;
        W4.j_2 response = (W4.j_2) object;
        // Once a test device is found, later responses are ignored.
        if (installTracker.b)
          return;
        // The counter advances only while the fresh-install flag is set; on the fifth such
        // response the flag is cleared and stored as false.
        if (installTracker.c && ++installTracker.d >= 5) {
          installTracker.c = false;
          installTracker.a.a("fresh_install", false);
        }
        Iterator campaigns = response.t().iterator();
        while (campaigns.hasNext()) {
          // The first campaign marked as test ends the scan and persists the test-device flag.
          if (((V4.c_2) campaigns.next()).u()) {
            installTracker.b = true;
            installTracker.a.a("test_device", true);
            W4.l_2.q0("Setting this device as a test device");
            return;
          }
        }
        return;
      }
      default: {
        V4.c_2 campaign = (V4.c_2) obj;
        Boolean impressed = (Boolean) object;
        String s;
        StringBuilder sb;
        // Only the two known payload types are logged; any other campaign type returns without
        // output.
        if (v.h_2.a(campaign.v(), 1)) {
          s = campaign.y().t();
          sb = new StringBuilder("Already impressed campaign ");
        } else {
          if (!v.h_2.a(campaign.v(), 2))
            return;
          s = campaign.t().t();
          sb = new StringBuilder("Already impressed experiment ");
        }
        W4.l_2.q0(sb.append(s).append(" ? : ").append(impressed).toString());
      }
    }
  }

  @Override
  public final void invoke(Object obj) {
    MediaItem item = (MediaItem) payload;
    ((Player.Listener) obj).onMediaItemTransition(item, kind);
  }
}
