package app.launcher;

import android.content.Context;
import android.widget.ImageView;

/**
 * A picture to load: where from (data, a URL), into which view, under which cache keys, and who is
 * told how it went.
 */
public final class PictureRequestBuilder {
    public final Context context;
    /**
     * Turned into a URL through String.valueOf, so a URL or its string both work.
     */
    public Object data;
    public ImageView target;
    /** Memory cache key of a picture shown while this one loads. */
    public CacheKey placeholderKey;
    /**
     * A null memoryKey means no memory lookup and nothing kept in memory; a null diskKey means no
     * disk cache.
     */
    public CacheKey memoryKey;
    public String diskKey;
    public RequestCallback listener;

    public PictureRequestBuilder(Context context) {
        this.context = context;
    }

    public void into(ImageView view) {
        target = view;
    }

    /** The request as set so far; later changes to the builder do not touch it. */
    public PictureRequestBuilder build() {
        PictureRequestBuilder request = new PictureRequestBuilder(context);
        request.data = data;
        request.target = target;
        request.placeholderKey = placeholderKey;
        request.memoryKey = memoryKey;
        request.diskKey = diskKey;
        request.listener = listener;
        return request;
    }
}
