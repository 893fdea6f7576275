/*
 * Parses reward-summary JSON into an unsigned amount, which is 0 when the field is absent; unknown
 * fields are ignored instead of failing the parse.
 */
package bitpit.launcher.backend.reward.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** The rewards the server granted on acceptance. */
@Serializable
class RewardSummary(val amount: UInt = 0u) {
    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        fun parse(text: String): RewardSummary = json.decodeFromString(serializer(), text)
    }
}
