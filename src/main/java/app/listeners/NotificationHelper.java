/*
 * Static one-line wrappers around platform calls for notification channels, job constraints,
 * receiver registration and canvas clipping. Nothing is stored: each method acts on the object
 * passed in, or returns a new or looked-up NotificationChannel, which the caller must still
 * register with the manager.
 */
package app.listeners;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;

public abstract class NotificationHelper {

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    /**
     * Low importance: notifications in this channel appear without sound or a heads-up popup.
     */
    public static NotificationChannel createDownloadChannel() {
        return new NotificationChannel("download_ch_1", "Online Channel download",
                NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Returns null when no channel with this id has been created yet, which lets a caller create
     * it on first use with createFcmFallbackChannel.
     */
    public static NotificationChannel getFcmFallbackChannel(NotificationManager nm) {
        return nm.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFcmFallbackChannel(String desc) {
        return new NotificationChannel(
                "fcm_fallback_notification_channel",
                desc,
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    /**
     * Null for both sound and attributes makes the channel silent; this must be set before the
     * channel is registered, because the system ignores later sound changes.
     */
    public static void silenceChannel(NotificationChannel ch) {
        ch.setSound(null, null);
    }

    public static void setChannelSound(NotificationChannel ch, Uri sound) {
        ch.setSound(sound, null);
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void registerReceiverCompat(Context ctx,
                                              BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver.
        ctx.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void clipOutArea(Canvas canvas, RectF rect) {
        // Removes the rectangle from the drawable area, so later drawing on this canvas skips it
        // until the clip is restored.
        canvas.clipOutRect(rect);
    }

    public static NotificationChannel createRestoredChannel() {
        return new NotificationChannel(
                "restored_OS_notifications",
                "Restored", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel getGmsAvailabilityChannel(NotificationManager nm) {
        return nm.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * High importance lets these notifications make sound and show as heads-up popups.
     */
    public static NotificationChannel createGmsAvailabilityChannel(String desc) {
        return new NotificationChannel(
                "com.google.android.gms.availability",
                desc,
                NotificationManager.IMPORTANCE_HIGH
        );
    }
}
