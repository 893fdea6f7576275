package bitpit.launcher.purchase.ui

import android.os.Bundle
import android.preference.PreferenceManager
import androidx.lifecycle.lifecycleScope
import app.launcher.BaseActivity
import app.launcher.RemoteConfig
import app.launcher.loadLicenseOffers
import app.launcher.retryDelayCoroutine
import bitpit.launcher.backend.purchase.stripe.model.ProLicenseType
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
        val store = StoreClient()
        val accounts = AccountRepositoryImpl(prefs, http)
        val task = LauncherTask(this, LicenseManagerImpl(this), BillingImpl(store, prefs, http, accounts),
            PurchaseFlowSourceImpl(), ConfigProviderImpl(PurchaseConfig()), ChecksHost(store),
            RemoteFlags(RemoteConfig.values), Tracker(),
            ErrorReporterImpl(this), ClickFeedbackImpl(), StoreConnectionImpl(store), accounts,
            CheckoutServiceImpl(http, accounts), OfferRepository(), SyncStateImpl(prefs), TrialState(),
            PackageChecker { isInstalled(this, it) }, prefs, PurchaseUiState(), RewardServiceImpl(http))
        controller = task
        lifecycleScope.launch { task.loadLicenseOffers(arrayListOf(ProLicenseType.YEARLY, ProLicenseType.LIFETIME)) }
        lifecycleScope.launch { task.retryDelayCoroutine() }
    }

    override fun onResume() {
        super.onResume()
        controller?.onResume()
    }
}
