/*
 * Turns the purchase flow, license status, account, config, store connection and this object's own
 * flags into one PurchaseState, and runs the purchase, external checkout and restore actions
 * behind that screen. Listener callbacks and each action call refresh, which cancels the running
 * resolution and launches a new one on the activity's lifecycle scope, so only the latest
 * resolution writes state. Actions set purchasing or busy before awaiting store or server work and
 * clear them afterwards, refreshing around each change so the state shows the step in progress.
 * Construction may also launch a one-time reward acceptance.
 */
package purchase

import android.content.SharedPreferences
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.launcher.BaseActivity

import bitpit.launcher.R
import bitpit.launcher.backend.reward.model.RewardSummary
import bitpit.launcher.invite.RewardAcceptException
import bitpit.launcher.niagarald.AccountRepositoryImpl
import bitpit.launcher.purchase.ui.PurchaseProActivity
import bitpit.launcher.util.exception.BrException
import bitpit.launcher.util.exception.ServerConnectionException
import bitpit.launcher.util.exception.ServerUnreachableException
import bitpit.launcher.util.exception.VeException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LauncherTask(
    val activity: PurchaseProActivity,
    val licenseManager: LicenseManager,
    val billing: BillingRepository,
    val flowSource: PurchaseFlowSource,
    val configProvider: ConfigProvider,
    val checker: Checker,
    val remoteFlags: RemoteFlags,
    val tracker: Tracker,
    val errorReporter: ErrorReporter,
    val clickFeedback: ClickFeedback,
    val storeConnection: StoreConnection,
    val accountRepository: AccountRepository,
    val checkoutService: CheckoutService,
    val offerRepository: OfferRepository,
    val syncState: SyncState,
    val trialState: TrialState,
    val packageChecker: PackageChecker,
    val prefs: SharedPreferences,
    val animState: PurchaseUiState,
    val rewardService: RewardService
) : PurchaseStateListener, DataListener, RestoreListener, ResumeListener {

    /**
     * Job of the latest resolveState run; refresh cancels and replaces it.
     */
    var currentJob: Job? = null
    /**
     * Offers used by resolveState; while null the state ends as Loading or NoBilling.
     */
    var rewardPlan: LicenseOffers? = null
    var purchasing = false
    var rewardJob: Job? = null
    /**
     * Reported as an Error state only when the license status also reports an error.
     */
    var lastError: VeException? = null
    var refreshJob: Job? = null
    /**
     * Set once a reward is granted; acceptRewardFlow returns at once while it is true.
     */
    var finished = false
    var showAlternativeOffers = false
    /**
     * True while checkPurchase awaits restorePurchases; resolveState maps it to Restoring.
     */
    var busy = false
    var pendingRetry = false
    val context: BaseActivity = activity
    val scope = activity.lifecycleScope
    val subscription: LicenseOffers?
    val sub: LicenseOffers?
    val actionQueue = ActionQueue()
    /**
     * Written only by jobs launched from refresh.
     */
    var state: PurchaseState = PurchaseState.Idle
    /**
     * When false, purchase shows an unknown-error toast and returns before any other work.
     */
    var showRefresh = true

    /**
     * Reward acceptance starts only when the billing subscription carries a timestamp, and its
     * coroutine is bound to the activity lifecycle.
     */
    init {
        val billingImpl = billing as BillingImpl
        subscription = billingImpl.refresh()
        sub = billingImpl.restore()
        val timestamp = billingImpl.subscription?.timestamp
        if (timestamp != null) {
            scope.launch { acceptRewardFlow() }
        }
    }

    /**
     * Waits one second, then accepts a reward for the current account, doing nothing when there is
     * none. A summary with amount 0 counts as no reward. A RewardAcceptException also yields no
     * reward and is logged unless its cause is ServerUnreachableException. A granted reward is
     * passed to billing together with whether the license status is ok.
     */
    private suspend fun acceptRewardFlow() {
        if (finished) return
        delay(1000)
        val account = (accountRepository as AccountRepositoryImpl).currentAccount() ?: return
        val summary: RewardSummary? = try {
            (rewardService as RewardServiceImpl).acceptReward(account).takeIf { it.amount > 0u }
        } catch (e: RewardAcceptException) {
            if (e.cause !is ServerUnreachableException) {
                FlowState.logError(e)
            }
            null
        }
        if (summary != null) {
            val status = (licenseManager as LicenseManagerImpl).status()
            (billing as BillingImpl).grantReward(summary, account, status.ok)
            finished = true
        }
    }

    /**
     * Clears purchasing only on an ok status; otherwise resolveState keeps returning Purchasing.
     */
    override fun onPurchaseStateChanged(status: PurchaseStateResult) {
        if (status.ok) purchasing = false
        refresh()
    }

    override fun onItemsChanged(items: Collection<Any>) {
        refresh()
    }

    /**
     * Cancelling first keeps an older, slower resolution from overwriting a newer state.
     */
    fun refresh() {
        currentJob?.cancel()
        currentJob = scope.launch { state = resolveState() }
    }

    /**
     * A successful restore triggers no refresh here.
     */
    override fun onRestore(account: UserAccount?, restored: Boolean) {
        if (!restored) refresh()
    }

    override fun onResume() {
        refresh()
    }

    /**
     * Clears purchasing first so the next refresh cannot report Purchasing; with enabled true a
     * restore runs before that refresh.
     */
    suspend fun refreshIfEnabled(enabled: Boolean) {
        purchasing = false
        if (enabled) {
            checkPurchase()
        }
        refresh()
    }

    /**
     * The two refresh calls bracket the restore: Restoring is shown while it runs, the resolved
     * state afterwards.
     */
    suspend fun checkPurchase() {
        busy = true
        refresh()
        (checker as ChecksHost).restorePurchases()
        busy = false
        refresh()
    }

    /**
     * The unreachable catch comes before the general connection catch, so an unreachable server
     * leads to a restore while other connection errors show an error. The finally block clears
     * purchasing and refreshes on every exit, cancellation included.
     */
    suspend fun runPurchase(plan: CheckoutPlan, method: PaymentMethod) {
        purchasing = true
        refresh()
        try {
            try {
                val url = (checkoutService as CheckoutServiceImpl).createCheckoutUrl(plan, method)
                openUrl(context, url)
                delay(1000)
            } catch (e: ServerUnreachableException) {
                purchasing = false
                checkPurchase()
            } catch (e: ServerConnectionException) {
                (errorReporter as ErrorReporterImpl).showError(e, null)
            }
        } finally {
            purchasing = false
            refresh()
        }
    }

    suspend fun purchase(view: View, option: PurchaseOption, offerToken: String) {
        if (!showRefresh) {
            Toast.makeText(context, context.getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
            return
        }
        (clickFeedback as ClickFeedbackImpl).perform(view)
        purchasing = true
        refresh()
        try {
            (billing as BillingImpl).preparePurchase(option.productId)
        } catch (e: ServerConnectionException) {
            // Example: an unreachable server shows no dialog and calls refreshIfEnabled(true),
            // which restores; any other connection error shows the dialog and only refreshes.
            val unreachable = e is ServerUnreachableException
            if (!unreachable) {
                (errorReporter as ErrorReporterImpl).showError(e, context.getString(R.string.purchase_not_completed))
            }
            refreshIfEnabled(unreachable)
            return
        }
        actionQueue.enqueue { }
        var restore = false
        try {
            (storeConnection as StoreConnectionImpl).launchPurchase(activity, option, offerToken)
            // A launched purchase returns with purchasing still set; it stays set until
            // onPurchaseStateChanged reports ok or another action clears it.
            return
        } catch (e: BrException) {
            // A restore is requested when the exception says so, or when the response code is 1
            // and the checker does not own the purchase.
            if (e.shouldRestore(checker)) {
                restore = true
            } else {
                val response = e.response
                if (response != null && response.code == 1) {
                    if (!(checker as ChecksHost).ownsPurchase()) {
                        restore = true
                    }
                }
            }
        }
        // Reached only after a BrException; clears purchasing and restores when requested.
        refreshIfEnabled(restore)
    }

    /** Decides whether purchases should go through the external checkout instead of the store. */
    suspend fun checkExternalStore(): Boolean {
        // Checks run in order and the first match decides; for example, without Play Billing the
        // result is false even when the preference is set.
        if (context.hasPlayBilling()) return false
        if (prefs.getBoolean("bitpit.launcher.key.PREFER_EXTERNAL_PURCHASE", false)) return true
        if (context.requiresExternalPurchase()) return true
        val connection = storeConnection as StoreConnectionImpl
        // An unready client is connected and the checks continue; the connection's result does not
        // affect this call.
        if (connection.client.isReady()) return false
        connection.connect()
        if (packageChecker.check("com.android.vending")) return false
        if (DeviceInfo.isPlayRestricted()) return false
        // Without Play Services the answer is true; otherwise it is true only while the six-hour
        // window since the last sync has not passed.
        if (!context.hasPlayServices()) return true
        // Six hours since the last sync
        return !TimeUtils.hasElapsed((syncState as SyncStateImpl).lastSyncTime(), 21600000L)
    }

    /**
     * Checks run in a fixed priority: flow state, purchasing, syncing, busy, sign-in, error,
     * upgrade, pending retry, availability, then offers. For example, purchasing during a sync
     * yields Purchasing, since it is checked first.
     */
    suspend fun resolveState(): PurchaseState {
        val flowState = (flowSource as PurchaseFlowSourceImpl).state
        if (flowState is RestoringFlow) {
            return PurchaseState.Restoring((checker as ChecksHost).canRestore())
        }
        if (flowState is FailedFlow) {
            return PurchaseState.FlowFailed(flowState)
        }
        if (flowState is CompletedFlow) {
            return PurchaseState.FlowCompleted
        }
        val config = (configProvider as ConfigProviderImpl).config
        val licenses = licenseManager as LicenseManagerImpl
        val status = licenses.status()
        val accounts = accountRepository as AccountRepositoryImpl
        val account = accounts.currentAccount()
        // A trial counts as available only when offered and neither consumed nor blocked.
        val trialAvailable = config.trialOffered && !config.trialConsumed && !config.trialBlocked
        val error = lastError
        if (purchasing) {
            return PurchaseState.Purchasing
        }
        if ((syncState as SyncStateImpl).syncing) {
            return PurchaseState.Syncing
        }
        if (busy) {
            return PurchaseState.Restoring((checker as ChecksHost).canRestore())
        }
        // Because && binds tighter than ||, sign-in is required when config demands an account and
        // none exists, or whenever the repository requires sign-in.
        if (config.accountRequired && account == null || accounts.requiresSignIn()) {
            return PurchaseState.SignInRequired
        }
        if (status.hasError && error != null) {
            return PurchaseState.Error(error)
        }
        if (config.upgradeRequired && !status.ok) {
            return PurchaseState.Upgrade(account)
        }
        if (pendingRetry) {
            return PurchaseState.Pending
        }
        // Unavailable only when no license is available, no trial is available and billing has not
        // loaded offers.
        if (!licenses.isAvailable() && !trialAvailable && !(billing as BillingImpl).offersLoaded) {
            return PurchaseState.Unavailable
        }
        val offers = rewardPlan
        if (offers != null) {
            // Trial needs an ok status, a ready client and an available trial; an unready client
            // is connected and this pass falls through to the other offer states.
            if (licenses.status().ok) {
                val connection = storeConnection as StoreConnectionImpl
                if (connection.client.isReady()) {
                    if (trialAvailable) {
                        return PurchaseState.Trial(offers, account)
                    }
                } else {
                    connection.connect()
                }
            }
            if (showAlternativeOffers) {
                return PurchaseState.AlternativeOffers(offers, account)
            }
            // A missing flag counts as false.
            if (remoteFlags.values.getBoolean("only_show_sub_plan") ?: false) {
                return PurchaseState.SubscriptionOnly(offers, account)
            }
            if (remoteFlags.useAlternativeLayout()) {
                return PurchaseState.AlternativeLayout(offers, account)
            }
            return PurchaseState.Offers(offers, account)
        }
        // Reached only when no offers are set.
        return if (context.hasPlayBilling()) PurchaseState.Loading(account) else PurchaseState.NoBilling(account)
    }
}
