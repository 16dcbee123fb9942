/*
 * Bundles three callback roles into one object whose payload is cast to whatever type the called
 * entry point needs. perform sets a side sheet to the state held in kind: it applies the state
 * directly when no view is held, and otherwise runs or posts a settle action. accept picks a
 * branch by kind: show a triggered in-app message, forward a value, collect analytics event names,
 * update test-device flags, or log an impression. invoke reports a media item transition to a
 * player listener. A caller must pair the payload type with the entry point and kind it will use.
 */
package app.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompatInternals;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.TriggeringCondition;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DeveloperListenerManager;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksFactory;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.Logging;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.internal.Schedulers;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.internal.time.Clock;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.RateLimit;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.internal.firebase.inappmessaging.v1.ThickContent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import enums.EnumCases;
import io.reactivex.functions.Consumer;
import receivers.ValueReceiver;
import sidesheet.SettleRunnable;
import sidesheet.SideSheetBehavior;
import strings.StringConcat;

import java.lang.ref.Reference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * The kind field doubles as the sheet state in perform, the branch selector in accept, and the value
 * passed with the item in invoke.
 */
public final class ActionDispatcher implements ListenerSet.Event<Object>, androidx.core.view.accessibility.AccessibilityViewCommand, Consumer {
  /**
   * The runtime type must match the path taken: SideSheetBehavior for perform, MediaItem for
   * invoke, and for accept the type the chosen kind case casts it to; a mismatch fails with
   * ClassCastException.
   */
  public final Object payload;
  public final int kind;

  public ActionDispatcher(int kind, Object object) {
    this.payload = object;
    this.kind = kind;
  }

  @Override
  public boolean perform(View view, CommandArguments arguments) {
    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) payload;
    // getClass() throws NullPointerException on a null payload before any state is checked.
    sideSheetBehavior.getClass();
    int state = kind;
    // States 1 and 2 are refused; the exception message is built from "STATE_" plus DRAGGING or
    // SETTLING and the rest of the sentence.
    if (state == 1 || state == 2) {
      throw new IllegalArgumentException(StringConcat.p(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
    }
    Reference reference = sideSheetBehavior.p;
    // When no view reference is held, or the weak reference has been cleared, the state goes
    // straight to r and no settle action is built.
    if (reference == null || reference.get() == null) {
      sideSheetBehavior.r(state);
      return true;
    }
    View child = (View) sideSheetBehavior.p.get();
    SettleRunnable settleAction = new SettleRunnable(state, 2, sideSheetBehavior);
    ViewParent parent = child.getParent();
    // Defer while a layout is pending on an attached view.
    if (parent != null && parent.isLayoutRequested()) {
      WeakHashMap registry = ViewCompatInternals.a;
      // A detached child falls through and the settle action runs at once, the same as when no
      // layout is pending.
      if (child.isAttachedToWindow()) {
        // Posting moves the settle run to a later message on the view's queue instead of running
        // it during the pending layout.
        child.post(settleAction);
        return true;
      }
    }
    settleAction.run();
    // True is returned on every path that doesn't throw, whether the action ran now, was posted or
    // was skipped.
    return true;
  }

  @Override
  public final void accept(Object object) {
    int i = kind;
    Object obj = payload;
    switch (i) {
      case 0: {
        FirebaseInAppMessaging messaging = (FirebaseInAppMessaging) obj;
        TriggeredInAppMessage message = (TriggeredInAppMessage) object;
        FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = messaging.c;
        // With no display set on the messaging instance, the triggered message is dropped without
        // any callback.
        if (firebaseInAppMessagingDisplay != null) {
          InAppMessage inAppMessage = message.a;
          DisplayCallbacksFactory callbacksFactory = messaging.a;
          DeveloperListenerManager logger = callbacksFactory.g;
          String str = message.b;
          CampaignCacheClient cacheClient = callbacksFactory.e;
          RateLimit rateLimit = callbacksFactory.f;
          ImpressionStorageClient storageClient = callbacksFactory.a;
          Clock clock = callbacksFactory.b;
          Schedulers schedulers = callbacksFactory.c;
          RateLimiterClient limiterClient = callbacksFactory.d;
          MetricsLoggerClient collectionHelper = callbacksFactory.h;
          // A new callbacks object is built for each displayed message, combining the factory's
          // shared collaborators with this message and its string b.
          firebaseInAppMessagingDisplay.displayMessage(inAppMessage, new DisplayCallbacksImpl(storageClient, clock, schedulers, limiterClient, cacheClient, rateLimit, logger, collectionHelper, inAppMessage, str));
        }
        return;
      }
      // Kind 1 forwards the value unchanged to the receiver.
      case 1: ValueReceiver receiver = (ValueReceiver) obj; receiver.a(object); return;
      case 2: {
        AnalyticsEventsManager manager = (AnalyticsEventsManager) obj;
        FetchEligibleCampaignsResponse response = (FetchEligibleCampaignsResponse) object;
        manager.getClass();
        // A set makes duplicate names collapse: two campaigns that both trigger on "purchase" plus
        // one trigger with an empty name yield a set of one entry.
        HashSet eventNames = new HashSet();
        Iterator campaigns = response.t().iterator();
        while (campaigns.hasNext()) {
          Iterator<TriggeringCondition> triggers = ((ThickContent) campaigns.next()).x().iterator();
          while (triggers.hasNext()) {
            TriggeringCondition trigger = triggers.next();
            if (!TextUtils.isEmpty(trigger.r().s()))
              eventNames.add(trigger.r().s());
          }
        }
        // This check only logs a warning; eventNames is not trimmed here, and the same set goes to
        // manager.c below.
        if (eventNames.size() > 50)
          Logging.q0("Too many contextual triggers defined - limiting to 50");
        Logging.p0("Updating contextual triggers for the following analytics events: " + eventNames);
        manager.c.a(eventNames);
        return;
      }
      case 3: {
        TestDeviceHelper installTracker = (TestDeviceHelper) obj;
        FetchEligibleCampaignsResponse response = (FetchEligibleCampaignsResponse) object;
        // Once the device is marked as a test device, later responses are ignored entirely.
        if (installTracker.b)
          return;
        // Because of short-circuiting, d counts only while c is true; starting from 0, the fifth
        // response makes d 5, clears c and stores fresh_install as false, and later responses
        // never touch d again.
        if (installTracker.c && ++installTracker.d >= 5) {
          installTracker.c = false;
          installTracker.a.a("fresh_install", false);
        }
        Iterator campaigns = response.t().iterator();
        while (campaigns.hasNext()) {
          // The first campaign whose u() is true marks the device and stops the scan; if no
          // campaign matches, only the counter above has changed.
          if (((ThickContent) campaigns.next()).u()) {
            installTracker.b = true;
            installTracker.a.a("test_device", true);
            Logging.q0("Setting this device as a test device");
            return;
          }
        }
        return;
      }
      default: {
        ThickContent campaign = (ThickContent) obj;
        Boolean impressed = (Boolean) object;
        String s;
        StringBuilder sb;
        if (EnumCases.a(campaign.v(), 1)) {
          s = campaign.y().t();
          sb = new StringBuilder("Already impressed campaign ");
        } else {
          // Campaigns matching neither case 1 nor case 2 of EnumCases.a return without logging.
          if (!EnumCases.a(campaign.v(), 2))
            return;
          s = campaign.t().t();
          sb = new StringBuilder("Already impressed experiment ");
        }
        // The log line reads like "Already impressed campaign X ? : true", with X taken from y()
        // or t() depending on the branch.
        Logging.q0(sb.append(s).append(" ? : ").append(impressed).toString());
      }
    }
  }

  @Override
  public final void invoke(Object obj) {
    MediaItem item = (MediaItem) payload;
    ((Player.Listener) obj).onMediaItemTransition(item, kind);
  }
}
