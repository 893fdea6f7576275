package app.launcher

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** What the home screen keeps: its task stack, the shared state holder and the current [task]. */
class HomeHolder(context: Context, owner: CoroutineScope) {
    val stack = TaskStack()
    val state = StateHolder()
    @JvmField val task: ScopedTask = HomeTask(
        TaskDependencies(
            lazyOf(stack), lazyOf(state), context, context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE),
            TaskEvents(), DefaultTaskRegistry(), DefaultTaskComponent(), TaskFactory(), owner,
        )
    )

    init {
        stack.push(task)
        task.attachScope()
        task.restartScope()
    }
}
