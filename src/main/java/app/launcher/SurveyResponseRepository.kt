package app.launcher

import android.content.Context
import android.database.SQLException
import android.text.SpannableStringBuilder
import bitpit.launcher.usage.survey.SurveyResponseType
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer

/**
 * Repository for asking survey questions and storing the responses.
 */
class SurveyResponseRepository(
    val dispatcher: ScopeProvider,
    val database: SurveyDatabase,
    val settings: AppSettings,
    val context: Context,
    val json: JsonFormat,
    val declineHandler: DeclineDialogController,
) {

    /**
     * Asks the question built by [questionSource] and stores the response.
     * When [showDecline] is set, the most recent response to the same question is preselected
     * and replaced by the new one.
     *
     * @return false if no response was given, true otherwise.
     */
    suspend fun submitSurveyAnswer(showDecline: Boolean, questionSource: (Context) -> SurveyQuestion): Boolean {
        val q = questionSource(context)

        if (q.showDeclineOption && q.multipleChoice) {
            throw IllegalArgumentException("showDeclineOption is not yet supported for multiple choice questions.")
        }

        var previousOptions: Collection<SurveyOption> = emptyList()
        if (showDecline) {
            val previousAnswer = try {
                database.getRecentSurvey(
                    question = q.type,
                    reference = q.reference,
                )
            } catch (e: SQLException) {
                ErrorLogger.log(e)
                null
            }
            try {
                previousOptions = SurveySelection.fromString(previousAnswer?.response ?: "").options
            } catch (e: SerializationException) {
                // An unreadable earlier response leaves nothing preselected.
            }
        }

        val result = invoke(q, previousOptions)
        if (result.topics.isEmpty()) {
            return false
        }

        try {
            val header = (
                if (q.subtitle != null) {
                    SpannableStringBuilder().append(q.title).append("\n").append(q.subtitle)
                } else {
                    q.title
                }
                ).toString()
            val serialized = json.encodeToString(ListSerializer(SurveyResult.serializer()), result.topics)
            val record = SurveyAnswerRow(
                answer = q.type,
                text = header,
                reference = q.reference,
                response = result.selection.options.joinToString(",") { it.key },
                serialized = serialized,
                timestamp = System.currentTimeMillis(),
                userId = settings.userId,
                id = 0L,
                timeSpentSeconds = 0,
            )
            if (showDecline) {
                database.store(q.type, q.reference)
            }
            database.insert(record)
        } catch (e: SQLException) {
            ErrorLogger.log(e)
        }

        if (result.topics.isNotEmpty() && result.topics.first().type == SurveyResponseType.DECLINE_TO_ANSWER) {
            declineHandler.onDeclined()
        }
        return true
    }

    /**
     * Collects the responses to [q], starting from the given [options].
     */
    suspend operator fun invoke(
        q: SurveyQuestion,
        options: Collection<SurveyOption>,
    ): SurveyQuestionResult {
        val received = dispatcher.load { SurveyQuestionContent(q, options) }
        return SurveyQuestionResult(received)
    }
}
