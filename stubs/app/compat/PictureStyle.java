// Stands in for androidx.core.app.NotificationCompat.BigPictureStyle under an invented name; NotificationBuilder applies it.
package app.compat;

import androidx.core.graphics.drawable.IconCompat;

public final class PictureStyle {
    public IconCompat picture;
    public IconCompat largeIcon;
    public boolean largeIconSet;
}
