/*
 * Robolectric tests for the icon pipeline: loading the icons a package lists, the numbered kinds
 * of IconLoader2, IconResource equality, the shadow spec read from resources and theme, and the
 * widget preview built from a pin request. IconLoader2 takes different arguments per kind: an icon
 * source with an app entry for kind 0, a cache with a drawable for kind 1, and a scope, updater
 * and error for kind 2. Every test builds its inputs against the application context, so
 * drawables, colors and strings come from the app's own resources.
 */
package app.launcher

import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.res.Configuration
import android.graphics.drawable.BitmapDrawable
import android.os.Process
import android.view.ContextThemeWrapper
import bitpit.launcher.R
import bitpit.launcher.shortcut.AddItemActivity
import bitpit.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AppWidgetProviderInfoBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class IconJobsTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun iconListLoadsEachNameInOrderNullWhenMissing() {
        val source = IconSource(null, ctx.packageName)
        // The source has no launcher API here, only the package whose icon list is read; load
        // suspends, so runBlocking waits for the whole list.
        val icons = runBlocking { IconListLoader(IconLoader(), source).load(ctx) } // the set the package lists
        // The package lists 40 icon names and each must resolve to a drawable, while an unknown
        // name yields null rather than throwing.
        assertEquals(40, icons.size)
        assertTrue(icons.all { it.drawable != null })
        assertNull(IconLoader().loadIcon(ctx, source, "no_such_icon", false))
    }

    @Test
    fun iconLoaderKind0GivesTheActivityIconOrNull() {
        // Kind 0 looks the activity up through LauncherApps, so before the activity is registered
        // with the shadow the lookup finds nothing and run returns null.
        val apps = ctx.getSystemService(LauncherApps::class.java)
        val user = LauncherUser(Process.myUserHandle())
        val component = ComponentName(ctx.packageName, "bitpit.launcher.ui.HomeActivity")
        val source = IconSource(LauncherApi(apps, Intent().setComponent(component)), ctx.packageName)
        assertNull(IconLoader2(source, AppEntry(user), IconConfig(320), 0).run())
        val info = ActivityInfo().apply {
            packageName = ctx.packageName; name = component.className; applicationInfo = ctx.applicationInfo; icon = R.drawable.ic_ip_app_bitpit_launcher
        }
        // LauncherActivityInfo has no public constructor, so the test builds its internal holder
        // and calls the hidden constructor by reflection before registering it for the current
        // user.
        val internal = android.content.pm.LauncherActivityInfoInternal(info, android.content.pm.IncrementalStatesInfo(false, 1f, 0L), user.handle)
        val activity = ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java,
            ClassParameter.from(android.content.Context::class.java, ctx), ClassParameter.from(internal.javaClass, internal))
        shadowOf(apps).addActivity(user.handle, activity)
        // With the activity registered, the same request now yields an icon.
        assertNotNull(IconLoader2(source, AppEntry(user), IconConfig(320), 0).run())
    }

    @Test
    fun iconLoaderKind1StoresTheDrawableAsAFile() {
        // Kind 1 writes the drawable to a non-empty file inside a directory named after the cache.
        val file = IconLoader2(IconCache("icons"), ctx.getDrawable(R.drawable.ic_ip_app_bitpit_launcher), ctx, 1).run() as java.io.File
        assertTrue(file.length() > 0)
        assertEquals("icons", file.parentFile!!.name)
    }

    @Test
    fun iconLoaderOtherKindsHandTheErrorToTheUpdatersListener() {
        // The listener keeps the error so the test can check that kind 2 passes on the very same
        // exception object, not a wrapper.
        var error: Throwable? = null
        val listener = object : Listener {
            override fun onUpdate(entry: Entry) {}
            override fun onError(e: Throwable) { error = e }
        }
        val exception = ServerConnectionException("down")
        runBlocking {
            // The scope shares runBlocking's context, so any work launched in it finishes before
            // the assertion runs.
            IconLoader2(CoroutineScope(coroutineContext), Updater(listener, null, null), exception, 2).run()
        }
        assertSame(exception, error)
    }

    @Test
    fun iconResourceLoadsItsDrawableAndIgnoresTimeInEquality() {
        assertNotNull(IconResource(1, "a", R.drawable.ic_ip_app_bitpit_launcher).getDrawable(ctx))
        // A resource id of 0 or null gives no drawable instead of an error.
        assertNull(IconResource(1, "a", 0).getDrawable(ctx))
        assertNull(IconResource(1, "a", null).getDrawable(ctx))
        // The first argument is left out of equals and hashCode, so resources differing only there
        // are equal; the name and the resource id both count, and null fields still hash alike.
        assertEquals(IconResource(1, "a", 5), IconResource(2, "a", 5))
        assertEquals(IconResource(1, "a", 5).hashCode(), IconResource(2, "a", 5).hashCode())
        assertNotEquals(IconResource(1, "a", 5), IconResource(1, "b", 5))
        assertEquals(IconResource(1, null, null).hashCode(), IconResource(2, null, null).hashCode())
        assertNotEquals(IconResource(1, "a", null), IconResource(1, "a", 5))
    }

    @Test
    fun shadowComesFromTheIntegerResourcesAndThemeWithTheNightModesFlag() {
        // The theme wrapper supplies the attributes the shadow reads; radius 4, dx 0 and dy 2 come
        // from integer resources.
        val themed = ContextThemeWrapper(ctx, R.style.LauncherTheme)
        val shadow = ShadowUtils.createForIcon(ShadowUtils(), R.drawable.ic_ip_app_bitpit_launcher, themed)
        assertEquals(listOf(4, 0, 2), listOf(shadow.radius, shadow.dx, shadow.dy))
        assertEquals(ctx.getColor(R.color.shadow_on_wallpaper), shadow.shadowColor)
        assertTrue(shadow.lightTheme)
        // Switching the shared application's configuration to night mode makes a shadow created
        // afterwards report a dark theme.
        ctx.onConfigurationChanged(Configuration(ctx.resources.configuration).apply { uiMode = Configuration.UI_MODE_NIGHT_YES })
        assertFalse(ShadowUtils.createShadowedDrawable(shadow.drawable, themed, 2f, 0).lightTheme)
    }

    @Test
    fun widgetPreviewIsDrawnFromThePinRequestWithFallbacksWithoutIt() {
        val info = AppWidgetProviderInfoBuilder.newBuilder().setProviderInfo(ActivityInfo().apply {
            packageName = ctx.packageName; name = "Widget"; applicationInfo = ctx.applicationInfo
            nonLocalizedLabel = "Clock"; icon = R.drawable.ic_ip_app_bitpit_launcher
        }).build()
        // extras stays null on the first pass, so the activity has no preview from the request and
        // falls back to the provider's label and icon.
        var extras: android.os.Bundle? = null
        val request = LauncherApps.PinItemRequest(object : android.content.pm.IPinItemRequest.Default() {
            override fun getExtras() = extras
            override fun getAppWidgetProviderInfo() = info
        }, LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET)
        // The system opens the activity with the request; it shows what the loader gives back.
        val activity = Robolectric.buildActivity(AddItemActivity::class.java,
            Intent().putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request)).setup().get()
        val shown = activity.findViewById<android.widget.TextView>(R.id.shortcut_preview_label)!!
        assertEquals("Clock", shown.text.toString())
        // The fallback icon sits in the top compound drawable slot of the label.
        assertNotNull(shown.compoundDrawablesRelative[1])
        // Once the request carries RemoteViews under the preview key, the loader renders them into
        // a bitmap sized by the provider's minimum size, here 40 by 30.
        extras = android.os.Bundle().apply {
            putParcelable("appWidgetPreview", android.widget.RemoteViews(ctx.packageName, R.layout.dialog_content_shortcut_preview))
        }
        info.minWidth = 40; info.minHeight = 30
        // invokeSuspend is called directly with Unit and returns the finished preview without
        // suspending.
        val drawn = WidgetPreviewLoader(activity, info, null).invokeSuspend(Unit) as WidgetPreview
        assertEquals(listOf(40, 30), (drawn.drawable as BitmapDrawable).bitmap.let { listOf(it.width, it.height) })
        assertEquals("Clock", drawn.label.toString())
    }
}
