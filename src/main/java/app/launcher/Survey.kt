package app.launcher

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import bitpit.launcher.savesystem.Database
import bitpit.launcher.usage.survey.SurveyQuestionType
import bitpit.launcher.usage.survey.SurveyResponseType
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/** Something a survey answer can pick; [key] names it in a stored response. */
interface SurveyOption {
    val key: String
}

/** What the survey screen shows: the question and the options preselected on it. */
class SurveyQuestionContent(val question: SurveyQuestion, val preselected: Collection<SurveyOption>)

/** One picked answer, as stored in the JSON topics. */
@Serializable
data class SurveyResult(val type: SurveyResponseType)

/** The answers given to a question and the selection they make. */
class SurveyQuestionResult(val topics: List<SurveyResult>) {
    /**
     * Computed once at construction; each answer's type serves as an option, so SurveyResponseType
     * must be a SurveyOption.
     */
    val selection = SurveySelection(topics.map { it.type })
}

class SurveySelection(val options: Collection<SurveyOption>) {
    /**
     * fromString drops empty pieces, so "" parses to no options and "a,,b" to two; an unknown key
     * throws SerializationException instead of being skipped.
     */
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

/** Hands survey content to the screen that shows it ([pending]) and waits for the [answer] it gives. */
class ScopeProviderImpl : ScopeProvider {
    /**
     * null while no survey waits; the screen shows whatever content is set here.
     */
    val pending = MutableStateFlow<SurveyQuestionContent?>(null)
    /**
     * A new deferred per load: answer only reaches the load running when it is called.
     */
    private var answers = CompletableDeferred<List<SurveyResult>>()

    override suspend fun load(content: () -> SurveyQuestionContent): List<SurveyResult> {
        // Reset before the content is published, so the screen's answer completes this load's
        // deferred and not an earlier one.
        answers = CompletableDeferred()
        // content() is called on Dispatchers.Main, whatever dispatcher the caller is on.
        pending.value = withContext(Dispatchers.Main) { content() }
        // finally clears pending on an answer, a failure or a cancellation alike, so the survey
        // stops showing in every case.
        return try {
            answers.await()
        } finally {
            pending.value = null
        }
    }

    fun answer(results: List<SurveyResult>) {
        // complete ignores every call after the first, so the first answer wins.
        answers.complete(results)
    }
}

/** A stored survey answer. */
@Serializable
class SurveyAnswerRow(
    val answer: SurveyQuestionType, val text: String, val reference: String?, val response: String, val serialized: String,
    val timestamp: Long, val userId: String?, val id: Long, val timeSpentSeconds: Int,
)

/** Survey answers in the app's database. */
class SurveyDatabase(private val database: Database) {

    /**
     * "reference IS ?" matches a NULL reference, which "= ?" would not; equal timestamps go to the
     * higher id.
     */
    suspend fun getRecentSurvey(question: SurveyQuestionType, reference: String?): SurveyAnswerRow? = withContext(DispatcherProvider.io) {
        database.query(
            "SELECT text, response, serialized, timestamp, user_id, id, time_spent_seconds FROM SurveyAnswer WHERE question = ? AND reference IS ? ORDER BY timestamp DESC, id DESC LIMIT 1",
            arrayOf(question.name, reference),
        ).use {
            // null when no answer is stored for this question and reference.
            if (!it.moveToFirst()) null
            else SurveyAnswerRow(question, it.getString(0), reference, it.getString(1), it.getString(2), it.getLong(3), it.getString(4), it.getLong(5), it.getInt(6))
        }
    }

    /** Removes the stored answers to [question] and [reference], which a new answer replaces. */
    suspend fun store(question: SurveyQuestionType, reference: String?) = withContext(DispatcherProvider.io) {
        // IS ? again, so a null reference removes the rows stored with null; every matching row is
        // deleted, and nothing is inserted.
        database.openHelper.writableDatabase.delete("SurveyAnswer", "question = ? AND reference IS ?", arrayOf(question.name, reference))
    }

    /** Every stored answer, oldest first. */
    suspend fun getAll(): List<SurveyAnswerRow> = withContext(DispatcherProvider.io) {
        database.query(
            "SELECT question, text, reference, response, serialized, timestamp, user_id, id, time_spent_seconds FROM SurveyAnswer ORDER BY timestamp, id",
            null,
        ).use {
            // The list is sized by count up front; each element moves the cursor one row, so rows
            // keep the query's order.
            List(it.count) { _ ->
                it.moveToNext()
                // valueOf throws IllegalArgumentException for a stored question name not in
                // SurveyQuestionType.
                SurveyAnswerRow(
                    SurveyQuestionType.valueOf(it.getString(0)), it.getString(1), it.getString(2), it.getString(3),
                    it.getString(4), it.getLong(5), it.getString(6), it.getLong(7), it.getInt(8),
                )
            }
        }
    }

    suspend fun insert(row: SurveyAnswerRow) = withContext(DispatcherProvider.io) {
        val values = ContentValues().apply {
            put("question", row.answer.name)
            put("text", row.text)
            put("reference", row.reference)
            put("response", row.response)
            put("serialized", row.serialized)
            put("timestamp", row.timestamp)
            put("user_id", row.userId)
            put("time_spent_seconds", row.timeSpentSeconds)
        }
        // CONFLICT_ABORT rolls back only this statement on a constraint violation; the result is
        // the new row's id.
        database.openHelper.writableDatabase.insert("SurveyAnswer", SQLiteDatabase.CONFLICT_ABORT, values)
    }
}
