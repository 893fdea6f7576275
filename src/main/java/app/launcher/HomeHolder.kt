package app.launcher

import android.content.Context
import android.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope

/** What the home screen keeps: its task stack, the shared state holder and the current [task]. */
class HomeHolder(context: Context, owner: CoroutineScope) {
    val stack = TaskStack()
    val state = StateHolder()
    /**
     * lazyOf wraps the stack and state already built, so the task shares the same instances the
     * holder exposes.
     */
    @JvmField val task: ScopedTask = HomeTask(
        TaskDependencies(
            lazyOf(stack), lazyOf(state), context, PreferenceManager.getDefaultSharedPreferences(context),
            TaskEvents(), DefaultTaskRegistry(), DefaultTaskComponent(), TaskFactory(), owner,
        )
    )

    init {
        // The task is on the stack before its scope is attached, then restarted.
        stack.push(task)
        task.attachScope()
        task.restartScope()
    }
}
