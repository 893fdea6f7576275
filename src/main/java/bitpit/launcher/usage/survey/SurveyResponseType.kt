package bitpit.launcher.usage.survey

/** A survey answer's kind, with the form it is stored in. */
enum class SurveyResponseType(val serialized: String) {
    VERY_DISSATISFIED("very_dissatisfied"),
    DISSATISFIED("dissatisfied"),
    SLIGHTLY_DISSATISFIED("slightly_dissatisfied"),
    SLIGHTLY_SATISFIED("slightly_satisfied"),
    SATISFIED("satisfied"),
    VERY_SATISFIED("very_satisfied"),
    DECLINE_TO_ANSWER("decline_to_answer"),
}
