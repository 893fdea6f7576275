package bitpit.launcher.util.exception

import java.io.IOException

/** A billing store response code. */
class BillingResponse(val code: Int)

/** The billing store refused a request; [response] holds its code. */
class BrException(val response: BillingResponse?) : IOException("billing response ${response?.code}") {
    /** An item the store says is already owned (code 7) is restored instead of bought. */
    fun shouldRestore(checker: purchase.Checker) = response?.code == ITEM_ALREADY_OWNED

    companion object {
        /**
         * Compared with the response's code. A null response never matches, so shouldRestore gives
         * false.
         */
        const val ITEM_ALREADY_OWNED = 7
    }
}
