package app.launcher

import android.content.Context
import android.preference.PreferenceManager
import android.content.SharedPreferences
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.os.UserHandle
import android.os.UserManager
import bitpit.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** The launcher's apps: rows of the App table and the activities Android's LauncherApps lists. */
class AppRepository(@JvmField val context: Context, database: Database) {
    @JvmField val appDao = AppDao(database)
    @JvmField val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * The !! throws at construction if the system service is unavailable.
     */
    @JvmField val userManager = context.getSystemService(UserManager::class.java)!!
    @JvmField val activitySource = ActivitySource(context.getSystemService(LauncherApps::class.java)!!, userManager)

    /** Disabled apps are only judged while every profile is unlocked and not paused. */
    fun canCheckDisabledApps(): Boolean = userManager.userProfiles.all {
        // Any locked or quiet-mode profile makes this false; with no profiles at all, all()
        // returns true.
        userManager.isUserUnlocked(it) && !userManager.isQuietModeEnabled(it)
    }

    /** True when [packageName] is stored with neither of the 768 flag bits. */
    @Suppress("UNCHECKED_CAST")
    suspend fun packageExists(packageName: String): Boolean =
        withContext(DispatcherProvider.io, PackageExistsQuery(this, packageName, null) as suspend CoroutineScope.() -> Boolean)

    /**
     * needsUpdate is true on force, on flag bit 2, on a changed profile, or on a new version code.
     * The update time must both differ and be later than since: with since 1000 and a row dated
     * 500, an app updated at 900 is left alone, and one updated at 1500 is written.
     */
    companion object {
        /** A stored row needs writing when the installed app differs from it or changed since [since]. */
        @JvmStatic
        fun needsUpdate(
            info: LauncherActivityInfo, row: AppRow, packageInfo: PackageInfo, user: UserHandle,
            users: Map<Long, UserHandle>, since: Long, force: Boolean,
        ): Boolean = force || (row.flags and 2) == 2 || users[row.user] != user ||
            packageInfo.longVersionCode != row.versionCode ||
            (packageInfo.lastUpdateTime != row.lastUpdatedDate && packageInfo.lastUpdateTime > since)
    }
}

/** Queries of the App table. */
class AppDao(@JvmField val database: Database)

/** The launcher activities of every user profile. */
class ActivitySource(private val launcherApps: LauncherApps, private val userManager: UserManager) {
    /**
     * A null package lists every launchable activity of that profile; profiles are joined in
     * userProfiles order.
     */
    fun getActivities(): List<LauncherActivityInfo> =
        userManager.userProfiles.flatMap { launcherApps.getActivityList(null, it) }
}

/** Serial number of each profile, as the App table's user column stores it. */
fun UserManager.getUserMap(): Map<Long, UserHandle> = userProfiles.associateBy { getSerialNumberForUser(it) }

/**
 * A profile's serial number is not reused for another profile, so it can be stored where a
 * UserHandle cannot.
 */
fun UserManager.getSerialNumber(user: UserHandle): Long = getSerialNumberForUser(user)

/** One row of the App table. */
class AppRow {
    // Empty strings and zeroes stand until a row's values are set.
    var packageName: String = ""
    var className: String = ""
    var flags = 0
    var versionCode = 0L
    var lastUpdatedDate = 0L
    var user = 0L
    var installDate = 0L
}

/**
 * Data-class equality, so the same component in two profiles gives two distinct keys.
 */
data class AppKey(val component: android.content.ComponentName, val user: Long)

/** What CheckAppsChangedTask found; [complete] is false when disabled apps could not be judged. */
data class AppChangeSet(
    val upsert: Set<AppKey>, val remove: Set<AppKey>, val disable: Set<AppKey>, val hide: Set<AppKey>, val complete: Boolean,
)

object AppUtils {
    /** The installed package, or null when it is not installed. */
    fun getPackageInfo(packageManager: android.content.pm.PackageManager, packageName: String): PackageInfo? = try {
        // Flags 0 asks for no extra package data.
        packageManager.getPackageInfo(packageName, 0)
    } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
        // A package that is not installed yields null instead of an exception.
        null
    }
}

class AppLogger {
    fun debug(message: String) {
        // Every message goes out at debug level under the one tag Launcher.
        android.util.Log.d("Launcher", message)
    }

    companion object {
        /**
         * One shared logger; it holds no state.
         */
        val instance = AppLogger()
    }
}
