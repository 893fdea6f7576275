package bitpit.launcher.niagarald

import android.content.SharedPreferences
import bitpit.launcher.util.exception.ServerConnectionException
import bitpit.launcher.util.exception.ServerUnreachableException
import bitpit.launcher.util.exception.VeException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import purchase.AccountRepository
import purchase.postToServer
import purchase.UserAccount

/** The signed-in launcher account, kept in preferences and loaded from the account server. */
class AccountRepositoryImpl(private val prefs: SharedPreferences, private val http: OkHttpClient) : AccountRepository {

    fun currentAccount(): UserAccount? {
        // Without a stored id there is no account, whatever token is stored.
        val id = prefs.getString(ID, null) ?: return null
        // A missing token reads as an empty string.
        return UserAccount(id, prefs.getString(TOKEN, "")!!)
    }

    /**
     * False until a refused token sets it.
     */
    fun requiresSignIn() = prefs.getBoolean(SIGN_IN, false)

    /**
     * Loads the account from the server. An unreachable server is a recoverable VeException
     * (code 0); any other failure is not (code 3), and a refused token asks for a new sign-in.
     */
    suspend fun launch() {
        val account = currentAccount() ?: return
        // The answer is ignored: only reaching this point without an exception matters.
        call(account, "account", buildJsonObject { put("id", account.id) }.toString()) { }
        // Reached only after a successful call, so the sign-in request clears only then.
        prefs.edit().putBoolean(SIGN_IN, false).apply()
    }

    /** The cached user data: the account's token. */
    fun loadCachedData() = currentAccount()?.let { NiagaraldUserData(JwtToken(it.token)) }

    /** Trades the account's token for a new one from the server. */
    suspend fun refreshToken() {
        val account = currentAccount() ?: return
        val token = call(account, "refresh-token", "{}") {
            (Json.parseToJsonElement(it) as JsonObject)["token"]?.jsonPrimitive?.content
                ?: throw ServerConnectionException("no token in the answer")
        }
        // Reached only after a successful answer; on failure the old token stays stored.
        prefs.edit().putString(TOKEN, token).apply()
    }

    fun updateState(state: Int) = prefs.edit().putInt(STATE, state).apply()

    private suspend fun <R> call(account: UserAccount, path: String, json: String, read: (String) -> R): R = try {
        // Every failure leaves as a VeException: 0 and recoverable for an unreachable server, 3
        // and not recoverable otherwise.
        postToServer(http, account, path, json, read)
    } catch (e: ServerUnreachableException) {
        throw VeException(0, e, true)
    } catch (e: ServerConnectionException) {
        // Only a message of exactly "HTTP 401" asks for sign-in; other failures leave the flag as
        // it was.
        if (e.message == "HTTP 401") prefs.edit().putBoolean(SIGN_IN, true).apply()
        throw VeException(3, e, false)
    }

    companion object {
        const val ID = "bitpit.launcher.key.ACCOUNT_ID"
        const val TOKEN = "bitpit.launcher.key.ACCOUNT_TOKEN"
        const val SIGN_IN = "bitpit.launcher.key.SIGN_IN_REQUIRED"
        const val STATE = "bitpit.launcher.key.NIAGARALD_STATE"
    }
}
