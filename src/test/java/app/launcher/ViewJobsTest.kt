/*
 * Tests coroutine-driven view jobs and small view helpers on Robolectric's paused main looper.
 * Jobs launched on Dispatchers.Main run only when the looper is advanced, so each test moves
 * virtual time with `idle` and asserts at chosen moments. The cases cover the coin flip,
 * slideshow, close-app delay, usage counter, value accessor, page scroll listener, context-view
 * visibility, a saved-state parcel round trip and the thickness table.
 */
package app.launcher

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.ActionBarContextView
import androidx.core.view.ViewCompat
import androidx.customview.view.AbsSavedState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bitpit.launcher.R
import bitpit.launcher.ui.CloseAppAnimationView
import bitpit.launcher.ui.RubberBandLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewJobsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * This scope is never cancelled as a whole, so tests cancel their own jobs where a loop would
     * otherwise keep running.
     */
    private val main = CoroutineScope(Dispatchers.Main)
    /**
     * Advances the looper clock by `ms` and runs every task due up to that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun coinFlipCountsRunsAndSwapsFacesEachHalfTurnUntilCancelled() {
        val prefs = ctx.getSharedPreferences("coin", 0)
        val faces = mutableListOf<Drawable>()
        var job: Job? = null
        val coin = object : ImageView(ctx) {
            override fun setImageDrawable(d: Drawable?) {
                super.setImageDrawable(d)
                faces += d!!
                // Cancelling on the fourth face stops the flip after two full swaps, so the list
                // holds exactly four drawables.
                if (faces.size == 4) job!!.cancel()
            }
        }
        val flip = CoinFlipAnimation(prefs, Color.RED, FlipSettings(Typeface.DEFAULT), coin)
        job = main.launch { flip.run(this) }
        idle(5000)
        // A single run is counted once, however many faces it swapped.
        assertEquals(1, prefs.getInt("bitpit.launcher.key.COIN_FLIP_COUNT", 0))
        assertNotSame(faces[0], faces[1])
        // The faces alternate: the third and fourth repeat the first two in order.
        assertEquals(listOf(faces[0], faces[1]), faces.drop(2))
        assertTrue(faces.take(2).any { it is CoinDrawable })
        // Cancelled while edge-on at 90 degrees, the coin stays at that angle 500 ms later.
        assertEquals(90f, coin.rotationX, 0f)
        idle(500)
        assertEquals(90f, coin.rotationX, 0f)
        // UNDISPATCHED runs the new flip at once up to its first suspension, so the counter
        // reaches 2 before the cancel.
        main.launch(start = CoroutineStart.UNDISPATCHED) { flip.run(this) }.cancel()
        assertEquals(2, prefs.getInt("bitpit.launcher.key.COIN_FLIP_COUNT", 0))
    }

    @Test
    fun slideshowShowsPagesInWrapAroundOrder() {
        val caption = TextView(ctx)
        val image = ImageView(ctx)
        val runner = SlideshowRunner(caption, image, PageRepository(ctx), PageCache()) // the pages the app lists
        val job = main.launch { with(runner) { runSlideshow() } }
        // Each short sleep lets work off the main thread progress, and idle(0) then runs whatever
        // it posted back.
        repeat(50) { Thread.sleep(10); idle(0) }
        idle(700)
        assertEquals("Widgets", caption.text.toString())
        assertNotNull(image.drawable)
        // Each 2100 ms advances one page; Widgets shown again after Alphabet shows the order
        // wrapping around.
        for (title in listOf("Gestures", "Alphabet", "Widgets")) {
            idle(2100)
            assertEquals(title, caption.text.toString())
        }
        job.cancel()
    }

    @Test
    fun closeAppAnimationStartsAfter800MsUnlessCancelled() {
        val view = CloseAppAnimationView(ctx)
        main.launch { CloseAppAnimationRunner(view).run() }
        // At 790 ms no animation has started; after 20 more ms, past 800, it has.
        idle(790)
        assertNull(view.animation)
        idle(20)
        assertNotNull(view.animation)
        val cancelled = CloseAppAnimationView(ctx)
        val job = main.launch { CloseAppAnimationRunner(cancelled).run() }
        idle(400)
        // Cancelled at 400 ms, before the 800 ms delay ends, so no animation starts even at 1400
        // ms.
        job.cancel()
        idle(1000)
        assertNull(cancelled.animation)
    }

    @Test
    fun usageCounterCountsUpOverFiveSecondsAndEndsThroughItsListener() {
        val root = FrameLayout(ctx)
        val shown = mutableListOf<Int>()
        val counter = object : TextView(ctx) {
            override fun setText(text: CharSequence?, type: BufferType?) {
                super.setText(text, type)
                // Empty texts are skipped because they cannot be parsed as a number.
                if (!text.isNullOrEmpty()) shown += text.toString().toInt()
            }
        }.apply { id = R.id.usage_counter }
        root.addView(counter)
        var finished: View? = null
        var endedAt = 0L
        val owner = AppComponent(ThemeState(TypefaceSource(Typeface.SERIF)))
        val start = android.os.SystemClock.uptimeMillis()
        // The host lambda records the finished view and the time; 40 is the value the counter is
        // expected to end on.
        UsageCounterAnimator(owner, { Typeface.MONOSPACE }, 40L).invoke(CounterHost { finished = it; endedAt = android.os.SystemClock.uptimeMillis() }, root)
        // Before counting, the counter uses the owner's serif source, selected with (true, false).
        assertEquals(TypefaceSource(Typeface.SERIF).select(true, false).typeface, counter.typeface)
        idle(6000)
        // The values start below 20, never decrease and end at 40. After that the typeface
        // switches to the supplied monospace and the host receives the root.
        assertTrue(shown.first() < 20)
        assertEquals(shown.sorted(), shown)
        assertEquals(40, shown.last())
        assertSame(Typeface.MONOSPACE, counter.typeface)
        assertSame(root, finished)
        // The count takes at least 5000 ms of looper time from the call.
        assertTrue(endedAt - start >= 5000)
    }

    @Test
    fun valueAccessorKind0IsElevationOthersOverscrollWithInvalidate() {
        val view = View(ctx)
        ViewValueAccessor(0).setValue(view, 6f)
        assertEquals(6f, ViewValueAccessor(0).get(view), 0f)
        val layout = RubberBandLayout(ctx)
        // Clearing the flag first means the later check sees only the invalidation caused by
        // setValue.
        shadowOf(layout).clearWasInvalidated()
        ViewValueAccessor(1).setValue(layout, 30f)
        assertEquals(30f, ViewValueAccessor(1).get(layout), 0f)
        assertTrue(shadowOf(layout).wasInvalidated())
    }

    @Test
    fun pageListenerIsToldOnlyOfHorizontalChangesAfterTheFirst() {
        val rv = RecyclerView(ctx)
        rv.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(p: ViewGroup, t: Int) =
                object : RecyclerView.ViewHolder(View(ctx).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
            override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {}
            override fun getItemCount() = 10
        }
        // Exact 100 by 100 bounds make each 100 px item fill the width, so the position is the
        // scroll offset divided by 100.
        rv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 100, 100)
        val pages = DefaultPageListener()
        val state = PagerState(rv, pages)
        val listener = PageScrollListener(rv, state)
        rv.addOnScrollListener(listener)
        // A call with dx 0 leaves the last position unset.
        listener.onScrolled(rv, 0, 40)
        assertEquals(RecyclerView.NO_POSITION, listener.lastPosition)
        // Scrolling 150 px sets position 1 but does not yet tell the page listener; a further 100
        // px reaches page 2, and the listener is told.
        rv.scrollBy(150, 0)
        assertEquals(1, listener.lastPosition)
        assertEquals(RecyclerView.NO_POSITION, pages.currentPage)
        // The page count comes from the adapter's ten items.
        assertEquals(10, state.pageCount)
        rv.scrollBy(100, 0)
        assertEquals(2, pages.currentPage)
    }

    @Test
    fun contextViewListenerAppliesModeUnlessFinishedAndResetRearms() {
        val bar = ActionBarContextView(ctx)
        val listener = ContextViewVisibilityListener().apply { view = bar; mode = View.GONE }
        // An animator is set first so that run() can be seen clearing it.
        bar.mVisibilityAnim = ViewCompat.animate(bar)
        listener.run()
        assertNull(bar.mVisibilityAnim)
        assertEquals(View.GONE, bar.visibility)
        listener.markFinished()
        // reset() shows the bar again. A run() after markFinished() leaves it alone until the next
        // reset.
        listener.reset()
        assertEquals(View.VISIBLE, bar.visibility)
        listener.markFinished()
        listener.run()
        assertEquals(View.VISIBLE, bar.visibility)
        listener.reset()
        listener.run()
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun savedStateKeepsPagesAndEnabledThroughAParcel() {
        val state = SavedState(AbsSavedState.EMPTY_STATE).apply { pages = 3; enabled = true }
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        // Rewinds so the read starts where the write began.
        parcel.setDataPosition(0)
        val back = (SavedState.CREATOR as Parcelable.ClassLoaderCreator<SavedState>).createFromParcel(parcel, javaClass.classLoader)
        assertEquals(3, back.pages)
        assertTrue(back.enabled)
        // The creator with kind 12 throws IllegalStateException rather than returning a state.
        assertThrows(IllegalStateException::class.java) { SavedStateCreator(12).createFromParcel(parcel) }
    }

    @Test
    fun thicknessMapsThinTo1BoldTo2OthersTo0() {
        // The array is indexed by enum ordinal: ordinals 0, 1 and 2 hold 1, 0 and 2.
        assertArrayEquals(intArrayOf(1, 0, 2), ThicknessSwitchMap.CASES_BY_ORDINAL)
    }
}
