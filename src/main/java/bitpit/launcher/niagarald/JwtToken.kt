package bitpit.launcher.niagarald

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.util.Base64
import java.util.Date

/** A JSON web token as the account server issues it; [claims] are read from its payload. */
class JwtToken(val raw: String) {
    class Claims(val issuedAt: Date?, val expiresAt: Date?)

    val claims: Claims = runCatching {
        /**
         * The second dot-separated part is the payload, in base64url; a token without it fails
         * here and yields empty claims.
         */
        val payload = Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(raw.split('.')[1]))).jsonObject
        /**
         * The claims are in seconds: 1700000000 becomes 1700000000000 ms. A missing or non-numeric
         * claim gives null.
         */
        fun date(name: String) = payload[name]?.jsonPrimitive?.longOrNull?.let { Date(it * 1000) }
        Claims(date("iat"), date("exp"))
    }.getOrElse { Claims(null, null) }
}

/** The user data cached for the launcher account: its token. */
class NiagaraldUserData(val token: JwtToken)

/** Refreshes the account token in the background. */
class RefreshNiagaraldUserDataWorker(context: android.content.Context, params: androidx.work.WorkerParameters) :
    androidx.work.CoroutineWorker(context, params) {
    /**
     * One repository is built on first use; apiManager and stateRepository share it.
     */
    private val accounts by lazy {
        AccountRepositoryImpl(android.preference.PreferenceManager.getDefaultSharedPreferences(context), okhttp3.OkHttpClient())
    }
    val apiManager = lazy { accounts }
    val stateRepository = lazy { accounts }
    val userDataRepository = lazy { app.launcher.RemoteConfig.values }

    override suspend fun doWork(): Result {
        // Success is returned whenever the task returns; a thrown exception skips that return.
        app.launcher.RefreshUserDataTask(this)()
        return Result.success()
    }
}
