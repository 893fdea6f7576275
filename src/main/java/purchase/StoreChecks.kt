package purchase

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import app.launcher.BaseActivity

fun isInstalled(context: Context, packageName: String) = try {
    // Only the enabled flag is returned, so a disabled package counts as not installed.
    context.packageManager.getApplicationInfo(packageName, 0).enabled
} catch (e: PackageManager.NameNotFoundException) {
    // An absent package gives false instead of throwing.
    false
}

/** The store that installed the app; null when it was not installed by one. */
private fun BaseActivity.installer(): String? = try {
    // getInstallSourceInfo needs API 30. installingPackageName is null when no store installed the
    // app, e.g. an adb install.
    packageManager.getInstallSourceInfo(packageName).installingPackageName
} catch (e: PackageManager.NameNotFoundException) {
    null
}

/** Installed from the Play store, so Play billing sells the licence. */
fun BaseActivity.hasPlayBilling() = installer() == "com.android.vending"

/** Installed from another store, where Play billing cannot be used. */
fun BaseActivity.requiresExternalPurchase() = installer().let { it != null && it != "com.android.vending" }

fun BaseActivity.hasPlayServices() = isInstalled(this, "com.google.android.gms")

object DeviceInfo {
    /** Devices of makers whose phones ship without Google Play. */
    fun isPlayRestricted() = Build.MANUFACTURER.lowercase() in setOf("huawei", "honor")
}

object TimeUtils {
    /**
     * Reaching the interval exactly counts; since 1000, now 1500 and interval 500 gives true.
     */
    fun hasElapsed(since: Long, interval: Long) = System.currentTimeMillis() - since >= interval
}

fun openUrl(context: Context, url: String) {
    // NEW_TASK lets a context that is not an activity start the view.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
