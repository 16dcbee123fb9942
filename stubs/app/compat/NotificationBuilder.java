// Stands in for androidx.core.app.NotificationCompat.Builder under an invented name: its public fields are the builder's, applied at build().
package app.compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final NotificationCompat.Builder builder;
    /** The notification under construction; callers set its icon, times, vibration and lights. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int color;
    public boolean localOnly;
    public int priority;
    public int visibility;
    public int number;
    public boolean showWhen = true;

    public NotificationBuilder(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
        notification.when = System.currentTimeMillis();
    }

    /** Cuts text to the length a notification keeps. */
    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
    }

    /** Takes a LongTextStyle or a PictureStyle. */
    public void setStyle(Object style) {
        // Only these two types are applied; any other value, null included, leaves the style as it
        // was, whereas the library builder takes any Style and null clears it.
        if (style instanceof LongTextStyle) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(((LongTextStyle) style).text));
        } else if (style instanceof PictureStyle) {
            PictureStyle picture = (PictureStyle) style;
            NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle()
                    .bigPicture(picture.picture == null ? null : picture.picture.getBitmap());
            if (picture.largeIconSet) {
                bigPicture.bigLargeIcon(picture.largeIcon == null ? null : picture.largeIcon.getBitmap());
            }
            builder.setStyle(bigPicture);
        }
    }

    public void setSound(Uri sound) {
        builder.setSound(sound);
    }

    public void setFlag(int mask, boolean value) {
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    public void setTicker(CharSequence ticker) {
        builder.setTicker(limitLength(ticker));
    }

    public void setDefaults(int defaults) {
        builder.setDefaults(defaults);
    }

    public void setLargeIcon(Bitmap icon) {
        builder.setLargeIcon(icon);
    }

    public Notification build() {
        // Only the auto-cancel and show-lights flags reach the result; others set with setFlag,
        // such as ongoing, are dropped, unlike the library builder.
        builder.setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent)
                .setColor(color).setLocalOnly(localOnly).setPriority(priority).setVisibility(visibility)
                .setNumber(number).setShowWhen(showWhen).setSmallIcon(notification.icon)
                .setWhen(notification.when).setDeleteIntent(notification.deleteIntent)
                .setVibrate(notification.vibrate)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if ((notification.flags & Notification.FLAG_SHOW_LIGHTS) != 0) {
            builder.setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS);
        }
        return builder.build();
    }
}
