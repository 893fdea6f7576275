package purchase

import app.launcher.OfferSet
import bitpit.launcher.util.exception.VeException

/** What the pro purchase screen shows; LauncherTask.resolveState picks one. */
sealed class PurchaseState {
    /**
     * Sealed, so a when over these states must cover every subclass. Adding one breaks exhaustive
     * whens until they handle it.
     */
    object Idle : PurchaseState()
    class Restoring(val canRestore: Boolean) : PurchaseState()
    class FlowFailed(val flow: FailedFlow) : PurchaseState()
    object FlowCompleted : PurchaseState()
    object Purchasing : PurchaseState()
    object Syncing : PurchaseState()
    object SignInRequired : PurchaseState()
    class Error(val error: VeException) : PurchaseState()
    class Upgrade(val account: UserAccount?) : PurchaseState()
    object Pending : PurchaseState()
    object Unavailable : PurchaseState()
    /**
     * The offer states carry the offers to show; their account may be null.
     */
    class Trial(val offers: LicenseOffers, val account: UserAccount?) : PurchaseState()
    class AlternativeOffers(val offers: LicenseOffers, val account: UserAccount?) : PurchaseState()
    class SubscriptionOnly(val offers: LicenseOffers, val account: UserAccount?) : PurchaseState()
    class AlternativeLayout(val offers: LicenseOffers, val account: UserAccount?) : PurchaseState()
    class Offers(val offers: LicenseOffers, val account: UserAccount?) : PurchaseState()
    class Loading(val account: UserAccount?) : PurchaseState()
    class NoBilling(val account: UserAccount?) : PurchaseState()
}

/** The purchase flow's own progress, which wins over every other screen. */
sealed class FlowState {
    companion object {
        fun logError(e: Throwable) {
            // Logged at error level under the PurchaseFlow tag, with the throwable's stack trace.
            android.util.Log.e("PurchaseFlow", "purchase flow failed", e)
        }
    }
}

/**
 * RestoringFlow and CompletedFlow carry no data, so each is a single object. FailedFlow keeps its
 * error, which may be null.
 */
object RestoringFlow : FlowState()

class FailedFlow(val error: Throwable?) : FlowState()

object CompletedFlow : FlowState()

/** The offers shown: a trial, the yearly and the lifetime licence; any may be missing. */
class LicenseOffers(val trial: OfferSet?, val yearly: OfferSet?, val lifetime: OfferSet?)

/** A signed-in launcher account and its bearer token. */
class UserAccount(val id: String, val token: String)

/**
 * Carries only whether the purchase state is ok, with no reason.
 */
class PurchaseStateResult(val ok: Boolean)

/** A store product to buy. */
class PurchaseOption(val productId: String)
