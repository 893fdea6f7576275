package app.launcher;

import bitpit.launcher.usage.survey.SurveyQuestionType;

import java.util.List;

/**
 * A survey question: its type, reference, title, subtitle and answers in the order shown. The
 * defaults bits name the arguments left at their default (null).
 */
public final class SurveyQuestion {
    public final SurveyQuestionType type;
    public final String reference;
    public final CharSequence title;
    public final CharSequence subtitle;
    /**
     * A raw list. The survey dialog casts each entry to AnswerRecord, so other element types fail
     * there.
     */
    public final List answers;
    public final boolean showDeclineOption;
    public final boolean multipleChoice;

    /**
     * defaults is not read: this question never offers a decline and takes a single answer.
     */
    public SurveyQuestion(SurveyQuestionType type, String reference, CharSequence title, CharSequence subtitle, List answers, int defaults) {
        this(type, reference, title, subtitle, answers, false, false);
    }

    /** A question that may offer a decline answer and may take several answers. */
    public SurveyQuestion(SurveyQuestionType type, String reference, CharSequence title, CharSequence subtitle, List answers, boolean showDeclineOption, boolean multipleChoice) {
        this.showDeclineOption = showDeclineOption;
        this.multipleChoice = multipleChoice;
        this.type = type;
        this.reference = reference;
        this.title = title;
        this.subtitle = subtitle;
        this.answers = answers;
    }
}
