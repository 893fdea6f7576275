package purchase

/**
 * Stand-in for the Play billing store's client (the store is not served). It answers unpaid: it
 * knows no products and no owned purchase until a test's own call adds them. Launching a purchase
 * answers a store code: -1 (disconnected) before connecting, 7 when the product is already owned,
 * else 1 (canceled), since no one completes a payment here.
 */
class StoreClient {
    /** A product on sale: its price and free-trial days. */
    class Product(val price: String, val trialDays: Int?)

    private var ready = false
    val products = LinkedHashMap<String, Product>()
    /** Owned product ids and when each was bought. */
    val owned = LinkedHashMap<String, Long>()

    fun isReady() = ready

    fun startConnection() {
        ready = true
    }

    fun launchBillingFlow(productId: String, offerToken: String): Int =
        if (!ready) -1 else if (productId in owned) 7 else 1
}
