package app.launcher

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/** One page of a slideshow: its caption and its image. */
data class Page(val title: CharSequence, val imageRes: Int)

/** Page images already loaded, so a page shown again reuses its drawable. */
class PageCache {
    val drawables = HashMap<Page, Drawable>()
}

/**
 * The slideshow's pages, with their images loaded from the app's resources.
 */
class PageRepository @JvmOverloads constructor(private val context: Context, private val pages: List<Page> = emptyList()) {

    fun loadAllPages(): List<Page> = pages.toList()

    /** The page's image, from the cache or loaded into it; an animated image is started. */
    fun animatePage(page: Page, cache: PageCache): Drawable {
        val drawable = cache.drawables.getOrPut(page) { context.getDrawable(page.imageRes)!! }
        if (drawable is Animatable) drawable.start()
        return drawable
    }
}
