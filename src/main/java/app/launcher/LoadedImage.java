package app.launcher;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A picture the picture loader has finished loading.
 */
public final class LoadedImage extends BitmapDrawable {

    public LoadedImage(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
