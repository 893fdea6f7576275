package purchase

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import app.launcher.bearerAuth
import app.launcher.configureBase
import app.launcher.DefaultPurchaseRepository
import app.launcher.EndpointUrlBuilder
import app.launcher.executeRequest
import app.launcher.OfferItem
import app.launcher.OfferSet
import app.launcher.ProcessEntry
import bitpit.launcher.backend.purchase.stripe.model.ProLicenseType
import bitpit.launcher.backend.reward.model.RewardSummary
import bitpit.launcher.niagarald.AccountRepositoryImpl
import bitpit.launcher.util.exception.BillingResponse
import bitpit.launcher.util.exception.BrException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The store product sold for each licence type. */
fun productId(type: ProLicenseType) = "pro_" + type.name.lowercase()

/** A POST of [json] to the launcher server's [path] with the account's bearer token. */
suspend fun <R> postToServer(http: OkHttpClient, account: UserAccount?, path: String, json: String, read: (String) -> R): R {
    // The path is added to the base that configureBase sets on the builder.
    val url = EndpointUrlBuilder().apply { configureBase(this); path(path) }.build()
    val request = Request.Builder().url(url).post(json.toRequestBody()).apply { bearerAuth(account?.token ?: "") }.build()
    // read gets the whole body as text. A response with no body throws NullPointerException.
    return executeRequest(http, request) { read(body!!.string()) }
}

/** The user's store purchases and offers, and the rewards granted on top of them. */
class BillingImpl(
    private val store: StoreClient,
    private val prefs: SharedPreferences,
    private val http: OkHttpClient,
    private val accounts: AccountRepositoryImpl
) : BillingRepository {
    /**
     * productId is the store product's id, and timestamp is the value the store's owned map holds
     * for it.
     */
    class Subscription(val productId: String, val timestamp: Long)

    /**
     * Set only by loadStoreOffers, and it stays true after the first load.
     */
    var offersLoaded = false
    private var offers: LicenseOffers? = null

    /** The first owned purchase and when it was bought. */
    val subscription get() = store.owned.entries.firstOrNull()?.let { Subscription(it.key, it.value) }

    /** The offers loaded so far. */
    fun refresh(): LicenseOffers? = offers

    /** The offers the user already owns, as a restore gives them back; null when none is owned. */
    fun restore(): LicenseOffers? {
        // A type yields an offer only when its product is both owned and priced by the store. Its
        // trial days stay null.
        fun owned(type: ProLicenseType) = productId(type).takeIf { it in store.owned }?.let { id ->
            store.products[id]?.let { OfferSet(OfferItem(it.price, null, type, null), null) }
        }
        val yearly = owned(ProLicenseType.YEARLY)
        val lifetime = owned(ProLicenseType.LIFETIME)
        // The trial slot is always null here; owning only the lifetime product gives (null, null,
        // lifetime).
        return if (yearly == null && lifetime == null) null else LicenseOffers(null, yearly, lifetime)
    }

    /** The store's offers for [types]: the yearly product's free trial fills the trial slot. */
    fun loadStoreOffers(types: List<ProLicenseType>): LicenseOffers? {
        // Connects first when the store is not ready. The offers are then read straight from
        // store.products.
        if (!store.isReady()) store.startConnection()
        // A type not in types, or with no store product, gives null. The trial slot also needs
        // trialDays on the product.
        fun offer(type: ProLicenseType, trial: Boolean) = store.products[productId(type)]
            ?.takeIf { type in types && (!trial || it.trialDays != null) }
            ?.let { OfferSet(OfferItem(it.price, if (trial) it.trialDays else null, type, null), null) }
        // Trial and yearly both come from the yearly product; the trial is the same price plus its
        // trial days. With types = [LIFETIME] the result is (null, null, lifetime).
        offers = LicenseOffers(offer(ProLicenseType.YEARLY, true), offer(ProLicenseType.YEARLY, false),
            offer(ProLicenseType.LIFETIME, false))
        // Set even when every offer is null, so true means a load ran, not that offers exist.
        offersLoaded = true
        return offers
    }

    /** Asks the launcher server to prepare a store purchase of [productId] for the account. */
    suspend fun preparePurchase(productId: String) {
        // The server's reply is not read.
        postToServer(http, accounts.currentAccount(), "prepare-purchase", buildJsonObject { put("productId", productId) }.toString()) { }
    }

    /** Keeps a reward granted to [account]: its amount adds to the stored total. */
    fun grantReward(summary: RewardSummary, account: UserAccount, licensed: Boolean) {
        // The total is kept per account id. The licensed flag is one key shared by all accounts,
        // so the last grant sets it.
        val key = "bitpit.launcher.key.REWARD_" + account.id
        // A missing total counts as 0; a stored 3 plus a grant of 2 stores 5.
        prefs.edit().putLong(key, prefs.getLong(key, 0L) + summary.amount.toLong())
            .putBoolean("bitpit.launcher.key.REWARD_LICENSED", licensed).apply()
    }
}

class StoreConnectionImpl(val client: StoreClient) : StoreConnection {
    fun connect() = client.startConnection()

    /** Opens the store's purchase of [option]; a store code other than 0 throws BrException. */
    fun launchPurchase(activity: Activity, option: PurchaseOption, offerToken: String) {
        // 0 is the only code taken as success. Any other code is thrown as BrException, and
        // shouldRestore checks it for 7.
        val code = client.launchBillingFlow(option.productId, offerToken)
        if (code != 0) throw BrException(BillingResponse(code))
    }
}

/** Checks the store's owned purchases; a restore publishes them to [purchases]. */
class ChecksHost(private val store: StoreClient, private val purchases: DefaultPurchaseRepository) : Checker {
    /** The owned purchases the last restore found; null before any restore. */
    var restored: Set<String>? = null

    /**
     * True only while the store connection is ready.
     */
    fun canRestore() = store.isReady()

    fun ownsPurchase() = store.owned.isNotEmpty()

    suspend fun restorePurchases() {
        if (!store.isReady()) store.startConnection()
        // toSet copies the owned ids at this moment, so later changes to store.owned leave
        // restored as it was.
        restored = store.owned.keys.toSet()
        // Each owned purchase is published as an entry held now (flags 1, 2 and 1024).
        purchases.publish(store.owned.map { ProcessEntry(it.key, it.key, it.value, null, null, 1 or 2 or 1024) })
    }
}

class LicenseStatus(val ok: Boolean, val hasError: Boolean)

/** The store licence: checked with the licence server when the store app is there, else an error. */
open class LicenseManagerImpl(private val context: Context) : LicenseManager {
    /**
     * A disabled store app counts as absent, because isInstalled returns the enabled flag.
     */
    fun isAvailable() = isInstalled(context, "com.android.vending")

    /**
     * With no store app, the status is an error without asking the licence server. Otherwise ok is
     * whether the server reports LICENSED.
     */
    open fun status() = if (!isAvailable()) LicenseStatus(ok = false, hasError = true)
        else LicenseStatus(LicenseServer.check(context.packageName) == LicenseServer.LICENSED, false)
}

/** Rewards (from invites) the launcher server holds for an account. */
class RewardServiceImpl(private val http: OkHttpClient) : RewardService {
    /**
     * Only connection failures become RewardAcceptException; any other exception passes through
     * unchanged.
     */
    suspend fun acceptReward(account: UserAccount): RewardSummary = try {
        postToServer(http, account, "rewards/accept", buildJsonObject { put("account", account.id) }.toString()) { RewardSummary.parse(it) }
    } catch (e: bitpit.launcher.util.exception.ServerConnectionException) {
        throw bitpit.launcher.invite.RewardAcceptException(e)
    }
}

/** Stripe checkout through the launcher server. */
class CheckoutServiceImpl(private val http: OkHttpClient, private val accounts: AccountRepositoryImpl) : CheckoutService {
    suspend fun createCheckoutUrl(plan: CheckoutPlan, method: PaymentMethod): String =
        postToServer(http, accounts.currentAccount(), "checkout", buildJsonObject { put("plan", plan.id); put("method", method.name) }.toString()) {
            // The reply must be a JSON object with a url string. getValue throws
            // NoSuchElementException when url is absent.
            kotlinx.serialization.json.Json.parseToJsonElement(it).jsonObject.getValue("url").jsonPrimitive.content
        }

    /** The Stripe prices the server publishes, per licence type. */
    suspend fun getPrices(): Map<ProLicenseType, bitpit.launcher.backend.purchase.stripe.model.PurchaseOffer> {
        // A GET with no bearer token, so the prices are read without an account.
        val url = EndpointUrlBuilder().apply { configureBase(this); path("prices") }.build()
        return executeRequest(http, Request.Builder().url(url).build()) {
            // The body decodes straight into a map keyed by licence type. A key naming no
            // ProLicenseType fails the decode.
            kotlinx.serialization.json.Json.decodeFromString(body!!.string())
        }
    }
}

class CheckoutPlan(val id: String)

enum class PaymentMethod { CARD, PAYPAL }
