package app.launcher;

import bitpit.launcher.usage.survey.SurveyResponseType;

/**
 * One answer a survey question offers: its response, text, optional description and icon. Bit 4
 * of the defaults leaves the description out.
 */
public final class AnswerRecord {
    public final SurveyResponseType type;
    public final CharSequence text;
    public final CharSequence description;
    public final int iconRes;

    /**
     * The description may be null; the four-argument form with defaults always stores null there,
     * and iconRes is a resource id.
     */
    public AnswerRecord(SurveyResponseType type, CharSequence text, CharSequence description, int iconRes) {
        this.type = type;
        this.text = text;
        this.description = description;
        this.iconRes = iconRes;
    }

    public AnswerRecord(SurveyResponseType type, CharSequence text, int iconRes, int defaults) {
        this(type, text, null, iconRes);
    }
}
