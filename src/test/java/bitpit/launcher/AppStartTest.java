/*
 * Boots the Robolectric application, checks that it is the launcher's application class, then
 * opens one activity chosen by a system property, with two loopback HTTP servers running behind
 * it. The launcher server's start() sets its URL as a system property, and the weather server's
 * URL is written into default shared preferences before the activity is built, so the activity
 * finds both when it is created.
 */
package bitpit.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import app.launcher.LauncherServer;

import bitpit.launcher.core.LauncherApplication;
import bitpit.launcher.ui.HomeActivity;
import bitpit.launcher.weather.WeatherServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does, with the server stand-ins its settings point at; the README's
 * start command runs it with -Dactivity=NAME.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndActivityOpens() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApplication);
        String name = System.getProperty("activity", HomeActivity.class.getName());
        Intent intent = new Intent().setClassName("bitpit.launcher", name);
        LauncherServer server = new LauncherServer().start();
        WeatherServerStandIn weather = new WeatherServerStandIn();
        // commit() writes synchronously, so the weather setting is stored before setup() runs
        // onCreate.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("bitpit.launcher.key.WEATHER_SERVER", weather.getUrl()).commit();
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
        Activity activity = controller.get();
        assertEquals(name, activity.getClass().getName());
        assertTrue(activity.getWindow().getDecorView().isAttachedToWindow());
        System.out.println("Opened " + name + " in " + activity.getApplication().getClass().getName());
        server.close();
        weather.close();
    }
}
