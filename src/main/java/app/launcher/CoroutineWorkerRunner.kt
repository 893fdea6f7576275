/*
 * Calls the wrapped worker's doWork directly and returns its result to the caller.
 */
package app.launcher

import androidx.work.CoroutineWorker

class CoroutineWorkerRunner(private val worker: CoroutineWorker) {
    suspend fun run() = worker.doWork()
}
