package app.launcher

import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SlideshowRunner(
    private val caption: TextView,
    private val imageView: ImageView,
    private val pageRepository: PageRepository,
    private val pageCache: PageCache
) {

    /**
     * Extension on the caller's scope so async runs in it; the loop ends only on cancellation or a
     * thrown exception.
     */
    suspend fun CoroutineScope.runSlideshow() {
        val pages: List<Page> = withContext(DispatcherProvider.io) {
            pageRepository.loadAllPages()
        }
        // Guards the modulo below against division by zero.
        if (pages.isEmpty()) return

        var index = 0
        while (true) {
            // Wraps around: with 3 pages, index 4 shows pages[1].
            val page = pages[index % pages.size]
            val drawable = async(Dispatchers.Main) {
                pageRepository.animatePage(page, pageCache)
            }
            // Runs concurrently with animatePage, so each page takes at least 600 ms before
            // showing.
            delay(600)
            val finalDrawable = drawable.await()
            caption.text = page.title
            imageView.setImageDrawable(finalDrawable)
            index++
            imageView.animate().alpha(1f).setInterpolator(Interpolators.fadeIn).setDuration(300)
            caption.animate().alpha(1f).setInterpolator(Interpolators.fadeIn).setDuration(300)
            // Holds the page visible for 1200 ms after the fade-in starts.
            delay(1200)
            imageView.animate().alpha(0f).setInterpolator(Interpolators.fadeOut).setDuration(250)
            // The next loop pass begins only after awaitEnd returns on the caption's fade-out.
            caption.animate().alpha(0f).setInterpolator(Interpolators.fadeOut).setDuration(250).awaitEnd()
        }
    }
}
