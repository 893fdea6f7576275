package app.launcher

import bitpit.launcher.backend.purchase.stripe.model.ProLicenseType
import purchase.CheckoutPlan
import purchase.PaymentMethod

/** One price offered for a licence; [open] starts its checkout, when it has its own. */
class OfferItem(val price: String, val trialDays: Int?, val type: ProLicenseType,
                val open: ((CheckoutPlan, PaymentMethod) -> Any)?)

/** A licence's offer and its alternate price. */
class OfferSet(val offer: OfferItem, val alternate: OfferItem?)

object OfferItemFactory {
    /**
     * trialOffer becomes the item's trialDays; items made here always have open set.
     */
    fun create(price: String, trialOffer: Int?, type: ProLicenseType, open: (CheckoutPlan, PaymentMethod) -> Any) =
        OfferItem(price, trialOffer, type, open)
}
