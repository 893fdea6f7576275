/*
 * Posts a verify-email request to the backend with a freshly fetched bearer token, and turns the
 * two server exceptions into VeException with distinct codes.
 */
package app.launcher

import bitpit.launcher.backend.account.model.VerifyEmailRequest
import bitpit.launcher.niagarald.AuthenticatedClient
import bitpit.launcher.util.exception.ServerConnectionException
import bitpit.launcher.util.exception.ServerUnreachableException
import bitpit.launcher.util.exception.VeException
import kotlinx.coroutines.coroutineScope

suspend fun verifyEmail(invoker: AuthenticatedClient, email: String, tags: List<String>,
                        resend: Boolean) = coroutineScope {
    try {
        val client = invoker.client
        val url = EndpointUrlBuilder().apply {
            configureBase(this)
            path("verify-email")
        }.build()
        val request = VerifyEmailRequest(email, tags, resend)
        val serializer = VerifyEmailRequest.serializer()
        // The token is fetched before the request is prepared, so the auth lambda only captures a
        // value already in hand.
        val token = invoker.tokenProvider.fetchToken()
        val prepared = prepareRequest(client, url, request, serializer) { bearerAuth(token) }
        // The empty block adds no handling of the response.
        executeRequest(invoker.client, prepared) { }
    } catch (err: ServerUnreachableException) {
        // An unreachable server maps to code 0 and a connection failure to code 3; other
        // exceptions pass through unchanged.
        throw VeException(0, err)
    } catch (err: ServerConnectionException) {
        throw VeException(3, err)
    }
}
