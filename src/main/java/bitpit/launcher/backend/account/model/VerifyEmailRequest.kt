package bitpit.launcher.backend.account.model

import kotlinx.serialization.Serializable

/** The account server's verify-email request body. */
@Serializable
data class VerifyEmailRequest(val email: String, val tags: List<String>, val resend: Boolean)
