/*
 * Robolectric tests for ClickActionListener, which is built from an integer kind and a target and,
 * on onClick, performs the action that kind selects on that target. Each test builds the target
 * type one kind expects, clicks, then checks the effect through Robolectric shadows or the
 * target's own state. All tests share the application context, one plain View passed to onClick,
 * and an Unconfined coroutine scope handed to targets that launch work.
 */
package app.launcher

import android.content.Intent
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import bitpit.launcher.purchase.ui.PurchaseProActivity
import bitpit.launcher.ui.HomeActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickActionListenerTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Unconfined runs launched coroutine bodies on the calling thread until their first
     * suspension, so their effects can be asserted straight after the click.
     */
    private val now = CoroutineScope(Dispatchers.Unconfined)
    private val view = View(ctx)
    /**
     * A fresh listener is built for every click, and the target must be the type that kind casts
     * to.
     */
    private fun click(kind: Int, target: Any?) = ClickActionListener(kind, target).onClick(view)

    @Test
    fun kind0OpensTheHelpArticle() {
        click(0, ContextHolder(ctx))
        // The started intent's data URI is checked only by its path ending, which names the help
        // article.
        assertTrue(shadowOf(ctx).nextStartedActivity.dataString!!.endsWith("/82-pro-without-google-services"))
    }

    @Test
    fun kind1ClearsAndDismissesTheSearchOnlyWithAField() {
        val panel = FrameLayout(ctx)
        val field = EditText(ctx).apply { setText("abc") }
        // The text "abc" must end up empty and the panel GONE after a single click.
        click(1, SearchBox(panel, field))
        assertEquals("", field.text.toString())
        assertEquals(View.GONE, panel.visibility)
    }

    @Test
    fun kinds2And11RunTheirTarget() {
        var runs = 0
        // Kinds 2 and 11 take different target types but both simply run them, so the counter ends
        // at 2.
        click(2, ActionHolder { runs++ })
        click(11, Runner { runs++ })
        assertEquals(2, runs)
    }

    @Test
    fun kind3OpensThePresenterOnlyForAVisibleOpaqueView() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val anchor = FrameLayout(activity).also { activity.setContentView(it) }
        val presenter = Presenter(null, now, View(activity))
        // At alpha 0 the click must not open anything, so the popup stays null until the alpha is
        // raised to 1.
        val pending = View(activity).apply { alpha = 0f }
        // The anchor is the activity's content view, so a popup shown from it has an attached
        // window.
        ClickActionListener(3, ViewPair(pending, presenter)).onClick(anchor)
        assertNull(presenter.popup)
        pending.alpha = 1f
        ClickActionListener(3, ViewPair(pending, presenter)).onClick(anchor)
        assertTrue(presenter.popup.isShowing)
    }

    @Test
    fun kind4AttachesTheShownFabToTheHomeTaskUnlessDestroyed() {
        // The controller is kept so the activity can be destroyed partway through the test.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        val fab = home.fab
        // Precondition: the home FAB is already shown with a drawable before kind 4 runs.
        assertTrue(fab.isShown && fab.drawable != null)
        click(4, home)
        val task = home.holder.task as HomeTask
        assertSame(fab, task.button)
        // After destroy, a new FAB is put in place; a second click must leave the task holding the
        // original one.
        controller.destroy()
        home.fab = FloatingActionButton(home)
        click(4, home)
        assertSame(fab, task.button)
    }

    @Test
    fun kind5ThrowsAfterAskingTheGuard() {
        // With a default Guard the click ends in a NullPointerException, which the test expects.
        assertThrows(NullPointerException::class.java) { click(5, Guard()) }
    }

    @Test
    fun kind6TogglesThePasswordKeepingTheCaret() {
        // The caret is set to 3 inside "secret" so the test can check the toggle keeps it.
        val field = EditText(ctx).apply { setText("secret"); setSelection(3) }
        val toggle = PasswordToggle(field)
        // The first click masks the text, keeps the caret at 3 and marks the toggle not visible;
        // the second click removes the masking again.
        click(6, toggle)
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
        assertEquals(3, field.selectionEnd)
        assertFalse(toggle.visible)
        click(6, toggle)
        assertNull(field.transformationMethod)
        assertTrue(toggle.visible)
    }

    @Test
    fun kind7TellsTheOwnerListenersOverACopy() {
        val plan = Plan("yearly")
        val registry = OwnerRegistry()
        val told = mutableListOf<Owner>()
        val listeners = ArrayList<Any>()
        // The first listener clears the list while being notified; the second is still told, so
        // notification runs over a copy.
        listeners += OwnerListener { told += it; listeners.clear() }
        listeners += OwnerListener { told += it }
        registry.entries[plan] = Entry(now, listeners)
        click(7, PurchaseClickData(Subscription(Plan("yearly")), registry))
        assertEquals(listOf<Owner>(registry, registry), told)
        // A subscription for a plan with no registry entry tells nobody, so the count stays at 2.
        click(7, PurchaseClickData(Subscription(Plan("other")), registry))
        assertEquals(2, told.size)
    }

    @Test
    fun kind8RunsTheHostAction() {
        var ran = false
        click(8, HostState(now) { ran = true })
        assertTrue(ran)
    }

    @Test
    fun kind9ShowsAlternativeOffersAndRefreshes() {
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        // The current job is captured to prove kind 9 starts a new one.
        val before = activity.controller!!.currentJob
        click(9, activity)
        assertTrue(activity.controller!!.showAlternativeOffers)
        assertNotSame(before, activity.controller!!.currentJob)
    }

    @Test
    fun kind10MarksSeen() {
        val prefs = ctx.getSharedPreferences("p", 0)
        // Kind 10 writes "seen" as true into the preferences the holder carries.
        click(10, ContextHolder(ctx).apply { this.prefs = prefs })
        assertTrue(prefs.getBoolean("seen", false))
    }

    @Test
    fun kind12SetsNegativeThenAttachesTheView() {
        var attached: View? = null
        val state = ConfirmState(now) { attached = it }
        // The click sets the mode to NEGATIVE and hands the clicked view to the attach callback.
        click(12, state)
        assertEquals(Mode.NEGATIVE, state.mode)
        assertSame(view, attached)
    }

    @Test
    fun kind13UpdatesTheToggleView() {
        var updates = 0
        click(13, ToggleHolder(ToggleHolder.Panel { updates++ }))
        assertEquals(1, updates)
    }

    @Test
    fun otherKindsShowTheErrorUnlessItIsANetworkError() {
        // Kinds 14 and 99 both fall to the default path: an ordinary failure is shown as the
        // error, while a NetworkError leaves shownError null.
        val failed = RetryAction(IllegalStateException("x"), now)
        click(14, RetryHolder(failed))
        assertSame(failed.state, failed.shownError)
        val offline = RetryAction(NetworkError(), now)
        click(99, RetryHolder(offline))
        assertNull(offline.shownError)
    }
}
