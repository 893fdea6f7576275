package bitpit.launcher.usage.survey

import app.launcher.SurveyOption
import kotlinx.serialization.Serializable

/** A survey answer's kind, with the form it is stored in (its key in stored responses). */
@Serializable
enum class SurveyResponseType(val serialized: String) : SurveyOption {
    /**
     * Ordered from most dissatisfied to most satisfied, with declining to answer last.
     */
    VERY_DISSATISFIED("very_dissatisfied"),
    DISSATISFIED("dissatisfied"),
    SLIGHTLY_DISSATISFIED("slightly_dissatisfied"),
    SLIGHTLY_SATISFIED("slightly_satisfied"),
    SATISFIED("satisfied"),
    VERY_SATISFIED("very_satisfied"),
    DECLINE_TO_ANSWER("decline_to_answer");

    /**
     * The key is the stored string, not the constant's name; VERY_SATISFIED gives
     * "very_satisfied".
     */
    override val key get() = serialized
}
