package app.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Icons kept as PNG files in a folder of the app's cache directory, one file per stored icon.
 */
public final class IconCache {
    public final String folder;
    public int stored;

    public IconCache(String folder) {
        this.folder = folder;
    }

    /**
     * Draws the drawable at its intrinsic size (the given size when it has none) and writes it to
     * the cache folder; returns the file written.
     */
    public static File store(IconCache cache, Drawable drawable, Context context) {
        // Drawables with no intrinsic size, such as colour fills, report -1, so they are drawn 48
        // by 48.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 48;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 48;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        File dir = new File(context.getCacheDir(), cache.folder);
        dir.mkdirs();
        // Names run icon_0, icon_1 and on for each IconCache object; the counter is not saved, so
        // a new object starts again at icon_0.
        File file = new File(dir, "icon_" + cache.stored++ + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality of 100 is ignored for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("Icon not stored in " + file, e);
        }
        return file;
    }
}
