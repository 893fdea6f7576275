/*
 * Sets the large icon shown in a big-picture notification's expanded view to the given Icon.
 */
package app.launcher;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleHelper {

    public static void setBigLargeIcon(Notification.BigPictureStyle pictureStyle, Icon bigPicture) {
        pictureStyle.bigLargeIcon(bigPicture);
    }
}
