/*
 * Fetches license offers from one of two sources, builds a LicenseOffers value, stores it in
 * rewardPlan only when it holds at least one offer, and then calls refresh. On the external-store
 * path, prices come from the checkout service on the IO dispatcher. When the server is
 * unreachable, the code calls checkPurchase and waits a doubling delay before each retry; any
 * other connection error ends the loop. Missing prices leave rewardPlan null.
 */
package app.launcher

import bitpit.launcher.backend.purchase.stripe.model.ProLicenseType
import bitpit.launcher.backend.purchase.stripe.model.PurchaseOffer
import bitpit.launcher.util.exception.ServerConnectionException
import bitpit.launcher.util.exception.ServerUnreachableException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import purchase.BillingImpl
import purchase.CheckoutServiceImpl
import purchase.LauncherTask
import purchase.LicenseOffers

/**
 * Loads the yearly and lifetime offers into [plan] and refreshes. With an external store the
 * Stripe prices are fetched, retrying with backoff while the server is unreachable; otherwise
 * the store offers for [allowedLicenseTypes] are loaded.
 */
internal suspend fun LauncherTask.loadLicenseOffers(allowedLicenseTypes: ArrayList<ProLicenseType>) {
    val offers: LicenseOffers?
    if (checkExternalStore()) {
        suspend fun fetchPrices(): Map<ProLicenseType, PurchaseOffer> {
            val stripe = checkoutService as CheckoutServiceImpl
            return withContext(DispatcherProvider.io) {
                stripe.getPrices()
            }
        }

        var backoffDelay = 500L
        val maxAttempts = 4
        var attempts = 0
        var result: Result<Map<ProLicenseType, PurchaseOffer>>? = null
        // The loop allows at most four unreachable attempts, waiting 500, 1000, 2000 and 4000 ms,
        // followed by one more fetch below whose failure is kept rather than retried.
        while (result == null && attempts < maxAttempts) {
            try {
                result = Result.success(fetchPrices())
            } catch (e: ServerConnectionException) {
                if (e is ServerUnreachableException) {
                    checkPurchase()
                    delay(backoffDelay)
                    backoffDelay = (backoffDelay * 2.0).toLong().coerceAtMost(Long.MAX_VALUE)
                    attempts++
                } else {
                    // Any connection error other than unreachable stops retrying at once, and
                    // getOrNull then yields null offers.
                    result = Result.failure(e)
                }
            }
        }
        // The last attempt is not retried
        val finalResult: Result<Map<ProLicenseType, PurchaseOffer>> = result ?: try {
            Result.success(fetchPrices())
        } catch (e: ServerConnectionException) {
            Result.failure(e)
        }
        val prices = finalResult.getOrNull()

        offers = if (prices != null) {
            (billing as BillingImpl).offersLoaded = true
            val open = this::openExternalPurchaseAsync
            fun offerSet(type: ProLicenseType): OfferSet? {
                // A type with no price gives a null set, so the offers can lack yearly or
                // lifetime.
                val pickerPrice = prices[type] ?: return null
                return OfferSet(
                    OfferItemFactory.create(pickerPrice.price, pickerPrice.trialOffer, type, open),
                    pickerPrice.alternatePrice?.let {
                        OfferItemFactory.create(it, pickerPrice.trialOffer, type, open)
                    }
                )
            }
            val yearly = offerSet(ProLicenseType.YEARLY)
            val lifetime = offerSet(ProLicenseType.LIFETIME)
            // Trial is always null on this path.
            LicenseOffers(trial = null, yearly = yearly, lifetime = lifetime)
        } else null
    } else {
        offers = retryIO {
            (billing as BillingImpl).loadStoreOffers(allowedLicenseTypes)
        }
    }

    // An offers object whose three slots are all null counts as no offers, so rewardPlan is set to
    // null.
    val nonEmpty = if (offers != null && (offers.trial != null || offers.yearly != null || offers.lifetime != null)) {
        offers
    } else null

    rewardPlan = nonEmpty

    refresh()
}
