// Stands in for androidx.core.app.NotificationCompat.BigTextStyle under an invented name; NotificationBuilder applies it.
package app.compat;

public final class LongTextStyle {
    public CharSequence text;

    /** The int is R8's constructor tag. */
    public LongTextStyle(int tag) {
    }
}
