package bitpit.launcher.usage.survey;

/**
 * The questions a survey asks.
 */
public enum SurveyQuestionType {
    /**
     * The only constant: a survey asks just about phone satisfaction.
     */
    PHONE_SATISFACTION
}
