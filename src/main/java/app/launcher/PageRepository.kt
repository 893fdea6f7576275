package app.launcher

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import bitpit.launcher.R

/** One page of a slideshow: its caption and its image. */
data class Page(val title: CharSequence, val imageRes: Int)

/** Page images already loaded, so a page shown again reuses its drawable. */
class PageCache {
    val drawables = HashMap<Page, Drawable>()
}

/**
 * The slideshow's pages, with their images loaded from the app's resources.
 */
class PageRepository(private val context: Context) {

    /** The pages the app's resources list: each title with the image at the same place. */
    fun loadAllPages(): List<Page> {
        // A TypedArray must be recycled after use; it is recycled once the pages are built.
        val images = context.resources.obtainTypedArray(R.array.slideshow_page_images)
        val titles = context.resources.getTextArray(R.array.slideshow_page_titles)
        // Titles set the page count; image i goes with title i, and an entry that is no resource
        // gives id 0.
        return titles.mapIndexed { i, title -> Page(title, images.getResourceId(i, 0)) }.also { images.recycle() }
    }

    /** The page's image, from the cache or loaded into it; an animated image is started. */
    fun animatePage(page: Page, cache: PageCache): Drawable {
        // Keyed by the data class, so equal title and image share one drawable; !! throws if
        // getDrawable returns null.
        val drawable = cache.drawables.getOrPut(page) { context.getDrawable(page.imageRes)!! }
        // Started on every call, cached or not.
        if (drawable is Animatable) drawable.start()
        return drawable
    }
}
