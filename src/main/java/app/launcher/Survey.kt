package app.launcher

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import bitpit.launcher.savesystem.Database
import bitpit.launcher.usage.survey.SurveyQuestionType
import bitpit.launcher.usage.survey.SurveyResponseType
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.coroutines.withContext

/** Something a survey answer can pick; [key] names it in a stored response. */
interface SurveyOption {
    val key: String
}

/** A survey question: its answers are [options]; [maxCommentLength] bounds a written comment. */
class SurveyQuestion @JvmOverloads constructor(
    val type: SurveyQuestionType,
    val reference: String?,
    val title: CharSequence,
    val subtitle: CharSequence?,
    val options: List<*>,
    val maxCommentLength: Int,
    val showDeclineOption: Boolean = false,
    val multipleChoice: Boolean = false,
)

/** What the survey screen shows: the question and the options preselected on it. */
class SurveyQuestionContent(val question: SurveyQuestion, val preselected: Collection<SurveyOption>)

/** One picked answer, as stored in the JSON topics. */
@Serializable
data class SurveyResult(val type: SurveyResponseType)

/** The answers given to a question and the selection they make. */
class SurveyQuestionResult(val topics: List<SurveyResult>) {
    val selection = SurveySelection(topics.map { it.type })
}

class SurveySelection(val options: Collection<SurveyOption>) {
    companion object {
        /** Reads a stored response: the option keys joined with ",". */
        fun fromString(response: String): SurveySelection = SurveySelection(
            response.split(",").filter { it.isNotEmpty() }.map { key ->
                SurveyResponseType.entries.firstOrNull { it.key == key } ?: throw SerializationException("Unknown survey option $key")
            }
        )
    }
}

/** Shows survey content on the app's UI and returns the answers given (none when dismissed). */
interface ScopeProvider {
    suspend fun load(content: () -> SurveyQuestionContent): List<SurveyResult>
}

interface AppSettings {
    val userId: String?
}

/** Told when the user declines to answer a survey. */
interface DeclineDialogController {
    fun onDeclined()
}

/** The app's JSON encoding. */
class JsonFormat @JvmOverloads constructor(private val json: Json = Json) {
    fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)
}

/** A stored survey answer. */
class SurveyAnswerRow(
    val answer: SurveyQuestionType, val text: String, val reference: String?, val response: String, val serialized: String,
    val timestamp: Long, val userId: String?, val id: Long, val timeSpentSeconds: Int,
)

/** Survey answers in the app's database. */
class SurveyDatabase(private val database: Database) {

    suspend fun getRecentSurvey(question: SurveyQuestionType, reference: String?): SurveyAnswerRow? = withContext(DispatcherProvider.io) {
        database.query(
            "SELECT text, response, serialized, timestamp, user_id, id, time_spent_seconds FROM SurveyAnswer WHERE question = ? AND reference IS ? ORDER BY timestamp DESC, id DESC LIMIT 1",
            arrayOf(question.serialized, reference),
        ).use {
            if (!it.moveToFirst()) null
            else SurveyAnswerRow(question, it.getString(0), reference, it.getString(1), it.getString(2), it.getLong(3), it.getString(4), it.getLong(5), it.getInt(6))
        }
    }

    /** Removes the stored answers to [question] and [reference], which a new answer replaces. */
    suspend fun store(question: SurveyQuestionType, reference: String?) = withContext(DispatcherProvider.io) {
        database.openHelper.writableDatabase.delete("SurveyAnswer", "question = ? AND reference IS ?", arrayOf(question.serialized, reference))
    }

    suspend fun insert(row: SurveyAnswerRow) = withContext(DispatcherProvider.io) {
        val values = ContentValues().apply {
            put("question", row.answer.serialized)
            put("text", row.text)
            put("reference", row.reference)
            put("response", row.response)
            put("serialized", row.serialized)
            put("timestamp", row.timestamp)
            put("user_id", row.userId)
            put("time_spent_seconds", row.timeSpentSeconds)
        }
        database.openHelper.writableDatabase.insert("SurveyAnswer", SQLiteDatabase.CONFLICT_ABORT, values)
    }
}
