package bitpit.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/** The pro licences sold. */
@Serializable
enum class ProLicenseType { YEARLY, LIFETIME }

/** A Stripe price for one licence: its price, a free-trial length in days and an alternate price. */
@Serializable
class PurchaseOffer(val price: String, val trialOffer: Int? = null, val alternatePrice: String? = null)
