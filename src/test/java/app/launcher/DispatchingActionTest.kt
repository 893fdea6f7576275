/*
 * Robolectric tests for DispatchingAction, built from a target, an opcode and a payload (or, in
 * one form, from an action and a caption) and invoked with two arguments, each opcode binding an
 * item view or starting some work. The item() helper builds a view holding the four child ids the
 * item opcodes look up, and idle advances the main looper clock so posted runnables and animations
 * finish before values are checked. Coroutine work runs in an Unconfined scope, and widths are
 * compared in dp using the display density.
 */
package app.launcher

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import bitpit.launcher.R
import bitpit.launcher.theming.wallpapers.WallpaperCollectionActivity
import bitpit.launcher.theming.wallpapers.WallpaperInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DispatchingActionTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val now = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Pixel widths are divided by this to give the dp the holders store.
     */
    private val density = ctx.resources.displayMetrics.density
    /**
     * idleFor moves the main looper clock forward by the given milliseconds and runs everything
     * due by then; 500 ms by default.
     */
    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Argument order differs from the constructor's: opcode second here, target first there.
     */
    private fun act(op: Int, target: Any?, payload: Any?) = DispatchingAction(target, op, payload)
    /**
     * The four ids match what the item opcodes fetch with requireViewById, so a missing id would
     * throw.
     */
    private fun item(): FrameLayout = FrameLayout(ctx).apply {
        addView(AppCompatImageView(ctx).apply { id = R.id.icon_image_view })
        addView(TextView(ctx).apply { id = R.id.content_text_view })
        addView(FrameLayout(ctx).apply { id = R.id.container_to_animate })
        addView(TextView(ctx).apply { id = R.id.header_text_view })
    }
    private val FrameLayout.icon get() = requireViewById<AppCompatImageView>(R.id.icon_image_view)
    private val FrameLayout.text get() = requireViewById<TextView>(R.id.content_text_view).text.toString()

    @Test
    fun opcodes0And1BindPlainAndSwitchItems() {
        val holder = ItemHolder()
        val title = TextView(ctx)
        // Opcode 0 writes the item's title into the given TextView.
        act(0, PreferenceHost(PreferenceController()), ItemType("Title")).invoke(title, holder)
        assertEquals("Title", title.text.toString())
        val toggle = Switch(ctx)
        // Opcode 1 sets the switch from the item's flag and stores the switch as the holder's
        // itemView.
        act(1, PreferenceHost(PreferenceController()), OtherItemType("Wi-Fi", true)).invoke(toggle, holder)
        assertTrue(toggle.isChecked)
        assertSame(toggle, holder.itemView)
    }

    @Test
    fun opcode2FadesTheHeaderInOnlyTheFirstTime() {
        val view = item()
        val header = view.requireViewById<TextView>(R.id.header_text_view)
        val state = ViewState()
        // The header gets the provider's typeface and starts at alpha 0, reaching 1 after idling,
        // when the state is marked shown.
        act(2, FontProvider { Typeface.MONOSPACE }, state).invoke(HelpItem(now), view)
        assertSame(Typeface.MONOSPACE, header.typeface)
        assertEquals(0f, header.alpha, 0f)
        idle()
        assertEquals(1f, header.alpha, 0f)
        assertTrue(state.shown)
    }

    @Test
    fun opcodes3And9ShowTextAndIcon() {
        val icon = ColorDrawable(Color.RED)
        val view = item()
        // Opcode 3 takes its text from the target and its icon from the payload; opcode 9 takes
        // the text from the holder's payload.
        act(3, HelpContent("Help"), icon).invoke(null, view)
        assertEquals("Help", view.text)
        assertSame(icon, view.icon.drawable)
        act(9, ContextHolder(ctx).apply { payload = "Held" }, icon).invoke(null, view)
        assertEquals("Held", view.text)
    }

    @Test
    fun opcode4StartsAnUpdateOnlyWhenTheKeyChanges() {
        val updates = mutableListOf<Entry>()
        val listener = object : Listener {
            override fun onUpdate(entry: Entry) { updates += entry }
            override fun onError(error: Throwable) {}
        }
        val store = Store()
        val entry = Entry(now, null)
        val key = Key(1)
        act(4, store, listener).invoke(entry, key)
        // A second Key(1) is a different object with the same value, yet no new update starts, so
        // keys are compared by value.
        act(4, store, listener).invoke(entry, Key(1))
        assertEquals(listOf(entry), updates)
        // A different key value starts a second update.
        act(4, store, listener).invoke(entry, Key(2))
        assertEquals(2, updates.size)
    }

    @Test
    fun opcode5AsksForTheNotificationPermissionOrPostsTheCallback() {
        val activity = Robolectric.buildActivity(WallpaperCollectionActivity::class.java).setup().get()
        val presenter = Presenter(PermissionChecker(activity), now, activity.host)
        var granted: Presenter? = null
        // Without the notification permission, opcode 5 requests it with the request's code, 7.
        act(5, presenter, Callback { granted = it }).invoke(Request(7), null)
        assertEquals(7, shadowOf(activity).lastRequestedPermission.requestCode)
        shadowOf(ctx).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Once granted, the callback is posted rather than run, so it is still null until the
        // looper idles.
        act(5, presenter, Callback { granted = it }).invoke(Request(8), null)
        assertNull(granted)
        idle()
        assertSame(presenter, granted)
    }

    @Test
    fun opcode6GivesTheTargetTheHostColourInTheOwnersScope() {
        val activity = Robolectric.buildActivity(WallpaperCollectionActivity::class.java).setup().get()
        var color = 0
        // The host's colour reaches the target only after the posted work runs.
        act(6, Host(Color.BLUE), ColorTarget { color = it }).invoke(ColorItem(activity), null)
        idle()
        assertEquals(Color.BLUE, color)
    }

    @Test
    fun opcode7AndDefaultMeasureTheItemWidthInDp() {
        val lookup = Lookup().apply { metrics[Item(1)] = Metrics(LayoutScope(50, 3)) }
        val holder = Holder()
        // The expected 300 px is the Sizer's 100 times the 3 stored for Item(1), rounded after
        // conversion to dp.
        act(7, Sized(lookup, ctx), Sizer(100)).invoke(Item(1), holder)
        assertEquals(Math.round(300 / density), holder.width)
        // The default path gives 120 px: the payload's 40 times the same 3.
        act(99, Measurer(lookup, ctx), Metrics(LayoutScope(40, 1))).invoke(Item(1), holder)
        assertEquals(Math.round(120 / density), holder.width)
    }

    @Test
    fun opcode8LoadsTheLoadersValueFromTheHoldersContext() {
        val loader = Loader(now) { it.packageName }
        // Opcode 8 runs the loader's block with the holder's context, here yielding the package
        // name.
        act(8, loader, ContextHolder(ctx)).invoke(null, null)
        assertEquals(ctx.packageName, loader.loaded)
    }

    @Test
    fun opcode10ShowsTextFadesContainerInAndRunsTheItemsAction() {
        val view = item()
        var color = 0
        val action = ColorUpdater(Host(Color.GREEN), ColorTarget { color = it }, null)
        // The caption form sets the text and runs the item's action at once, while the container
        // fades in to alpha 1 only after idling.
        DispatchingAction(action, "Caption").invoke(HelpItem(now), view)
        assertEquals("Caption", view.text)
        assertEquals(Color.GREEN, color)
        idle()
        assertEquals(1f, view.requireViewById<View>(R.id.container_to_animate).alpha, 0f)
    }

    @Test
    fun opcode11PutsTheNamedIconAndGrowsIt() {
        val view = item()
        val icon = ColorDrawable(Color.RED)
        // Opcode 11 uses the string target as the icon's content description and scales the icon
        // up to 1 after idling.
        act(11, "Star", icon).invoke(HelpItem(now), view)
        assertSame(icon, view.icon.drawable)
        assertEquals("Star", view.icon.contentDescription)
        idle()
        assertEquals(1f, view.icon.scaleX, 0f)
    }

    @Test
    fun opcode12CopiesTheEntryRerunsTheSourceAndUpdates() {
        val holder = ListHolder(ItemList(), ItemCopy("k", "Entry"), HelpItemList(ctx))
        // Opcode 12 puts the copied entry in the list, reruns the source so "More" is its last
        // item, and records one update.
        act(12, holder, HelpItemList(ctx).apply { content = "More" }).invoke(null, null)
        assertEquals("Entry", holder.list.items.single().text)
        assertEquals("More", holder.source.items.last().text)
        assertEquals(1, holder.shown)
    }

    @Test
    fun opcode13GivesTheManagerTheSourcesAnswer() {
        val manager = Manager(now)
        // The manager ends up holding the source's answer for request code 3.
        act(13, manager, Source { "answer " + it.code }).invoke(Request(3), null)
        assertEquals("answer 3", manager.current)
    }

    @Test
    fun opcode14PostsTheOpeningWhenTheThumbnailIsNotLoaded() {
        val activity = Robolectric.buildActivity(WallpaperCollectionActivity::class.java).setup().get()
        val thumb = AppCompatImageView(activity)
        // With no image in the thumbnail, clicks are turned off and the thumbnail becomes the
        // transition source; clicks come back after 10 ms.
        act(14, WallpaperHost(activity), WallpaperState(thumb)).invoke(null, WallpaperItem(WallpaperInfo("a.jpg", null), "dark"))
        assertFalse(activity.acceptsClicks)
        assertSame(thumb, activity.transitionSource)
        idle(10)
        assertTrue(activity.acceptsClicks)
    }

    @Test
    fun opcode14GrowsThePreviewOutOfALoadedThumbnail() {
        val activity = Robolectric.buildActivity(WallpaperCollectionActivity::class.java).setup().get()
        val bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        // A bitmap-backed image laid out at 40 by 40 counts as a loaded thumbnail.
        val thumb = AppCompatImageView(activity).apply { setImageDrawable(LoadedImage(resources, bitmap)); layout(0, 0, 40, 40) }
        val full = ColorDrawable(Color.CYAN)
        // The full picture is preloaded in the memory cache under the path and variant joined by
        // "|", so the preview can show it without loading.
        PictureLoaders.get(activity).memoryCache[CacheKey("a.jpg|dark")] = full
        act(14, WallpaperHost(activity), WallpaperState(thumb)).invoke(null, WallpaperItem(WallpaperInfo("a.jpg", "thumb"), "dark"))
        assertFalse(activity.acceptsClicks)
        assertSame(full, activity.previewImage.drawable)
        assertEquals(View.VISIBLE, activity.previewImage.visibility)
        // After the grow animation ends, clicks are accepted again and the preview is at full
        // scale.
        idle()
        assertTrue(activity.acceptsClicks)
        assertEquals(1f, activity.previewImage.scaleX, 0f)
    }
}
