package bitpit.launcher.usage.survey

import app.launcher.SurveyOption
import kotlinx.serialization.Serializable

/** An answer a survey offers; [serialized] is its key in stored responses (joined with ","). */
@Serializable
enum class SurveyResponseType(val serialized: String) : SurveyOption {
    VERY_DISSATISFIED("very_dissatisfied"),
    DISSATISFIED("dissatisfied"),
    SLIGHTLY_DISSATISFIED("slightly_dissatisfied"),
    SLIGHTLY_SATISFIED("slightly_satisfied"),
    SATISFIED("satisfied"),
    VERY_SATISFIED("very_satisfied"),
    DECLINE_TO_ANSWER("decline_to_answer");

    override val key get() = serialized
}

/** A question the launcher asks; [serialized] is how stored answers name it. */
enum class SurveyQuestionType(val serialized: String) {
    PHONE_SATISFACTION("phone_satisfaction"),
}
