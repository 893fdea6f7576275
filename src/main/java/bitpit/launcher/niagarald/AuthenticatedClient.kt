package bitpit.launcher.niagarald

import okhttp3.OkHttpClient

/** Gives the signed-in user's bearer token for the account server. */
fun interface TokenProvider {
    /**
     * Suspending: a token can only be fetched inside a coroutine.
     */
    suspend fun fetchToken(): String
}

/** An HTTP client paired with the source of the user's bearer token. */
class AuthenticatedClient(val client: OkHttpClient, val tokenProvider: TokenProvider)
