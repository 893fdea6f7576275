/*
 * Builds the pro purchase screen's controller in onCreate, then starts two coroutines on the
 * activity's lifecycle scope. One coroutine loads the yearly and lifetime licence offers. The
 * other runs the purchase sync and refreshes the task when the sync ends. The store client and the
 * purchase repository come from the application container, so other screens share the same
 * instances; the HTTP client and the account repository are created anew for each screen. onResume
 * forwards to the controller, which is null until onCreate has assigned it.
 */
package bitpit.launcher.purchase.ui

import android.os.Bundle
import android.preference.PreferenceManager
import androidx.lifecycle.lifecycleScope
import app.launcher.BaseActivity
import app.launcher.DefaultPurchaseRepository
import app.launcher.ProStatusSync
import app.launcher.PurchaseRepository
import app.launcher.RemoteConfig
import app.launcher.loadLicenseOffers
import app.launcher.retryDelayCoroutine
import bitpit.launcher.backend.purchase.stripe.model.ProLicenseType
import bitpit.launcher.core.LauncherApplication
import bitpit.launcher.niagarald.AccountRepositoryImpl
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import purchase.*

/** The pro purchase screen: its LauncherTask resolves what it shows. */
class PurchaseProActivity : BaseActivity() {
    @JvmField
    var controller: LauncherTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val http = OkHttpClient()
        // The app's one store and purchase repository: ProStatusSync hears what a restore learns.
        val container = LauncherApplication.container
        val store = container.get(StoreClient::class.java) as StoreClient
        // The returned object is discarded; only the container lookup itself is wanted here.
        container.get(ProStatusSync::class.java)
        val accounts = AccountRepositoryImpl(prefs, http)
        val task = LauncherTask(this, LicenseManagerImpl(this), BillingImpl(store, prefs, http, accounts),
            PurchaseFlowSourceImpl(), ConfigProviderImpl(PurchaseConfig()),
            ChecksHost(store, container.get(PurchaseRepository::class.java) as DefaultPurchaseRepository),
            RemoteFlags(RemoteConfig.values), Tracker(),
            ErrorReporterImpl(this), ClickFeedbackImpl(), StoreConnectionImpl(store), accounts,
            CheckoutServiceImpl(http, accounts), OfferRepository(), SyncStateImpl(prefs), TrialState(),
            PackageChecker { isInstalled(this, it) }, prefs, PurchaseUiState(), RewardServiceImpl(http))
        controller = task
        // Both launched coroutines are cancelled when the activity's lifecycle is destroyed.
        lifecycleScope.launch { task.loadLicenseOffers(arrayListOf(ProLicenseType.YEARLY, ProLicenseType.LIFETIME)) }
        // The account's purchase sync: marked while it runs, then the screen resolves again.
        lifecycleScope.launch { (task.syncState as SyncStateImpl).sync { task.retryDelayCoroutine() }; task.refresh() }
    }

    override fun onResume() {
        super.onResume()
        controller?.onResume()
    }
}
