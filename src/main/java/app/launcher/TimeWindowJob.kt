/*
 * Turns the span from the schedule's start to the given time into a stored schedule window,
 * skipping spans outside one day.
 */
package app.launcher

import kotlinx.coroutines.coroutineScope

class TimeWindowJob(private val time: Long, private val schedule: Schedule) {
    suspend fun run() = coroutineScope {
        val startTime = schedule.startMillis
        // E.g. start 1000 and time 4000 give 3000 ms; an equal or earlier time gives zero or less
        // and is dropped.
        val timeSpentMillis = time - startTime
        // Only durations longer than zero and up to one day are stored
        if (timeSpentMillis in 1L..1000L * 60 * 60 * 24) {
            schedule.scheduleDao.insertScheduleWindow(
                ScheduleWindow(
                    7,
                    (schedule.appInfo as AppInfo).appId,
                    0,
                    startTime,
                    timeSpentMillis
                )
            )
        }
    }
}
