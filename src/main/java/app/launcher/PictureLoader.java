/*
 * A request is checked against the memory cache first and shown at once on a hit. Otherwise it
 * queues a load on the single background thread, which reads the disk file or downloads it.
 * Results return through the main-looper handler, which caches the drawable, sets it on the view
 * and tells the listener. Load failures are reported the same way.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures into image views: from the memory cache at once, else (showing the placeholder
 * meanwhile) from the disk cache or the request's URL on a background thread, keeping what it loads
 * in both caches.
 */
public final class PictureLoader {
    /**
     * Supplies the cache directory for disk files and the resources for loaded drawables.
     */
    public final Context context;
    /**
     * Written only from tasks posted to the main looper; requests without a memoryKey are never
     * stored here.
     */
    public final HashMap<CacheKey, Drawable> memoryCache = new HashMap<>();
    /**
     * One thread, so loads run one at a time in the order they were enqueued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Results are posted here so views and listeners are touched on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public PictureLoader(Context context) {
        this.context = context;
    }

    public void enqueue(PictureRequestBuilder request) {
        Drawable cached = request.memoryKey == null ? null : memoryCache.get(request.memoryKey);
        // A memory hit finishes synchronously, telling the listener before enqueue returns.
        if (cached != null) {
            request.target.setImageDrawable(cached);
            if (request.listener != null) {
                request.listener.onSuccess();
            }
            return;
        }
        Drawable placeholder = request.placeholderKey == null ? null : memoryCache.get(request.placeholderKey);
        // Without a cached placeholder the view keeps whatever it showed before.
        if (placeholder != null) {
            request.target.setImageDrawable(placeholder);
        }
        executor.execute(() -> {
            try {
                Bitmap bitmap = load(request);
                main.post(() -> {
                    LoadedImage image = new LoadedImage(context.getResources(), bitmap);
                    if (request.memoryKey != null) {
                        memoryCache.put(request.memoryKey, image);
                    }
                    request.target.setImageDrawable(image);
                    if (request.listener != null) {
                        request.listener.onSuccess();
                    }
                });
            } catch (IOException e) {
                main.post(() -> {
                    if (request.listener != null) {
                        request.listener.onError(e);
                    }
                });
            }
        });
    }

    private Bitmap load(PictureRequestBuilder request) throws IOException {
        // The file is named by the diskKey's hash in hex, e.g. a hash of 255 gives "pictures/ff".
        File file = request.diskKey == null ? null
                : new File(new File(context.getCacheDir(), "pictures"), Integer.toHexString(request.diskKey.hashCode()));
        if (file == null || !file.exists()) {
            // String.valueOf turns null data into "null", which is not a URL and fails with
            // MalformedURLException, an IOException.
            HttpURLConnection connection = (HttpURLConnection) new URL(String.valueOf(request.data)).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // With no diskKey the stream is decoded directly and nothing is written to disk.
                if (file == null) {
                    return decode(BitmapFactory.decodeStream(in));
                }
                // Creates the pictures directory on first use, before the file is written.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                }
            } finally {
                connection.disconnect();
            }
        }
        // Reads either the existing file or the one just downloaded.
        return decode(BitmapFactory.decodeFile(file.getPath()));
    }

    private static Bitmap decode(Bitmap bitmap) throws IOException {
        // BitmapFactory gives null for undecodable data; raising an IOException routes that to
        // onError.
        if (bitmap == null) {
            throw new IOException("Not a picture");
        }
        return bitmap;
    }
}
