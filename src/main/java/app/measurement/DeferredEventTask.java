/*
 * Holds the arguments of one of two deferred calls and replays that call when run. The first
 * constructor sets kind 0: run applies an event record to a controller, dispatches it with the
 * stored timestamp and flag, and compares it with a second record when the record-comparison flag
 * is on. The second constructor sets kind 1: run passes the current and previous screen data,
 * timestamp and flag to a dispatcher's screen-transition method.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.U4_2;

public final class DeferredEventTask implements Runnable {
   /**
    * Declared as Initializer so both a MeasurementController and an EventDispatcher fit; run casts
    * it back according to kind.
    */
   public final Initializer owner;

   /**
    * An EventRecord for kind 0 and the current ScreenViewData for kind 1.
    */
   public final Object first;

   public final int kind;

   public final boolean flag;

   /**
    * The second record for kind 0 and the previous ScreenViewData for kind 1.
    */
   public final Object second;

   public final long timestamp;

   public DeferredEventTask(MeasurementController controller, EventRecord record, long timestamp, boolean flag, EventRecord previousRecord) {
      this.kind = 0;
      this.first = record;
      this.timestamp = timestamp;
      this.flag = flag;
      this.second = previousRecord;
      this.owner = controller;
   }

   @Override
   public final void run() {
      Object first = this.first;
      long time = this.timestamp;
      boolean flag = this.flag;
      Object second = this.second;
      Initializer owner = this.owner;

      // Any kind other than 0 is treated as the screen-transition case.
      switch (this.kind) {
         case 0:
            MeasurementController controller = (MeasurementController) owner;
            EventRecord record = (EventRecord) first;
            controller.applyRecord(record);
            // Dispatch always passes false before the flag, so only the stored flag varies between
            // tasks.
            MeasurementController.dispatchRecord(controller, record, time, false, flag);
            U4_2.a();
            // Comparison runs after the record has been applied and dispatched, using the second
            // record given at construction.
            if (controller.config().isFlagEnabled(null, FeatureFlags.RECORD_COMPARISON)) {
               MeasurementController.compareRecords(controller, record, (EventRecord) second);
            }
            return;
         default:
            ((EventDispatcher) owner).recordScreenTransition((ScreenViewData) first, (ScreenViewData) second, time, flag, null);
            return;
      }
   }

   public DeferredEventTask(EventDispatcher dispatcher, ScreenViewData current, ScreenViewData previous, long timestamp, boolean flag) {
      this.kind = 1;
      this.first = current;
      this.second = previous;
      this.timestamp = timestamp;
      this.flag = flag;
      this.owner = dispatcher;
   }
}
