package purchase

import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import app.launcher.BaseActivity
import app.launcher.RemoteValues
import bitpit.launcher.R

// The purchase screen's collaborators, as LauncherTask is given them; each *Impl does the work.
interface LicenseManager
/**
 * These interfaces declare no members; any work lives in the *Impl classes.
 */
interface BillingRepository
interface PurchaseFlowSource
interface ConfigProvider
interface Checker
interface ErrorReporter
interface ClickFeedback
interface StoreConnection
interface AccountRepository
interface CheckoutService
interface SyncState
interface RewardService
/**
 * Empty classes with no members or state.
 */
class Tracker
class OfferRepository
class TrialState
class PurchaseUiState

/**
 * A fun interface, so a lambda taking the package name can stand in for it.
 */
fun interface PackageChecker {
    fun check(packageName: String): Boolean
}

interface PurchaseStateListener {
    fun onPurchaseStateChanged(status: PurchaseStateResult)
}

interface DataListener {
    fun onItemsChanged(items: Collection<Any>)
}

interface RestoreListener {
    fun onRestore(account: UserAccount?, restored: Boolean)
}

interface ResumeListener {
    fun onResume()
}

/** The running purchase flow's state; null while none runs. */
class PurchaseFlowSourceImpl : PurchaseFlowSource {
    var state: FlowState? = null
}

/**
 * Every flag starts false, so a default config offers no trial and requires neither an account nor
 * an upgrade.
 */
class PurchaseConfig(
    var trialOffered: Boolean = false,
    var trialConsumed: Boolean = false,
    var trialBlocked: Boolean = false,
    var accountRequired: Boolean = false,
    var upgradeRequired: Boolean = false
)

class ConfigProviderImpl(val config: PurchaseConfig) : ConfigProvider

/** Flags from the remote config. */
class RemoteFlags(val values: RemoteValues) {
    /**
     * A flag missing from the remote config counts as false.
     */
    fun useAlternativeLayout() = values.getBoolean("use_alternative_purchase_layout") ?: false
}

/** Purchases synced with the launcher server; the last sync time is kept in preferences. */
class SyncStateImpl(private val prefs: android.content.SharedPreferences) : SyncState {
    var syncing = false

    /**
     * 0 when no sync has finished, so TimeUtils.hasElapsed treats any interval up to the current
     * time as elapsed.
     */
    fun lastSyncTime() = prefs.getLong("bitpit.launcher.key.LAST_PURCHASE_SYNC", 0L)

    /** Runs [block] as the purchase sync: [syncing] while it runs, the time it ends kept. */
    suspend fun sync(block: suspend () -> Unit) {
        // Cleared in finally, so syncing is false again even when block throws.
        syncing = true
        try {
            block()
            // Written only when block returns normally; a failed sync keeps the previous time.
            prefs.edit().putLong("bitpit.launcher.key.LAST_PURCHASE_SYNC", System.currentTimeMillis()).apply()
        } finally {
            syncing = false
        }
    }
}

/** Shows a failure to the user as a toast: the message given, else the generic error. */
class ErrorReporterImpl(private val context: BaseActivity) : ErrorReporter {
    fun showError(e: Exception, message: String?) {
        android.util.Log.w("Purchase", message, e)
        // A null message falls back to the generic error string. The log line still carries the
        // exception.
        Toast.makeText(context, message ?: context.getString(R.string.error_unknown), Toast.LENGTH_LONG).show()
    }
}

class ClickFeedbackImpl : ClickFeedback {
    fun perform(view: View) = view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

/** Actions run in order on the main thread. */
class ActionQueue {
    private val handler = Handler(Looper.getMainLooper())

    fun enqueue(action: () -> Unit) {
        // The action is queued on the main looper and never run inline. Actions run in the order
        // they are posted.
        handler.post(action)
    }
}
