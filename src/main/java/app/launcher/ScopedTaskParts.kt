package app.launcher

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.CancellationException

/** A task's base: [itemRefs] are its items' ids; the callbacks come from the task machinery. */
abstract class BaseTask(@JvmField val itemRefs: IntArray, @JvmField val startsActive: Boolean) {
    abstract fun onItemsChanged(
        manager: ItemTracker, addedIds: List<*>, removedIds: List<*>, selectedItems: List<*>, deselectedItems: List<*>, selectionChanged: Boolean,
    )
    abstract fun onDataChanged()
    abstract fun onComponentAttached(state: TaskComponent)
    abstract fun onDetached()
    abstract fun onRefresh()
}

/** What a scoped task is built with. */
class TaskDependencies(
    @JvmField val lazyScope: Lazy<TaskStack>,
    @JvmField val lazyHolder: Lazy<StateHolder>,
    @JvmField val context: Context,
    @JvmField val preferences: SharedPreferences,
    @JvmField val eventBus: TaskEvents,
    @JvmField val registry: TaskRegistry,
    @JvmField val component: TaskComponent,
    @JvmField val factory: TaskFactory,
    @JvmField val owner: CoroutineScope,
)

/** The open tasks, the last pushed being [current], and the items shown for them. */
class TaskStack {
    private val tasks = ArrayList<ScopedTask>()
    @JvmField var current: ScopedTask? = null
    /**
     * Replaced whole by update and never edited in place here.
     */
    @JvmField var items: List<*> = emptyList<Any>()
    @JvmField var animate = false

    fun push(task: ScopedTask) {
        tasks.add(task)
        // current always tracks the last pushed task.
        current = task
    }

    fun pop() {
        // Popping an empty stack does nothing, and current becomes null once the stack is empty.
        tasks.removeLastOrNull()
        current = tasks.lastOrNull()
    }

    /** The whole stack is cancelled once no task is left on it. */
    fun isCancelled() = tasks.isEmpty()

    /** A child is cancelled once its parent has left the stack. */
    fun isCancelledFor(parent: ScopedTask) = parent !in tasks

    fun update(items: List<*>, animate: Boolean) {
        this.items = items
        this.animate = animate
    }
}

/**
 * With no Job in the owner's context, the created job has no parent and is not cancelled with the
 * owner.
 */
object ScopeJobs {
    /** A job for a task, a child of the owner's job. */
    @JvmStatic
    fun create(owner: CoroutineScope): Job = Job(owner.coroutineContext[Job])
}

object ScopeUtils {
    @JvmStatic
    fun cancel(job: Job?, cause: CancellationException) {
        // A null job is skipped.
        job?.cancel(cause)
    }
}

interface TaskComponent

/** A component whose [listeners] are the tasks attached to it. */
class DefaultTaskComponent : TaskComponent {
    @JvmField val listeners = mutableListOf<ScopedTask>()
}

/** Keeps the task requests and the tasks registered with it. */
class DefaultTaskRegistry : TaskRegistry {
    /**
     * Insertion-ordered and free of duplicates: registering the same request or task twice keeps
     * one entry.
     */
    val registered = LinkedHashSet<Any>()

    override fun register(request: TaskRequest) {
        registered.add(request)
    }

    fun register(task: ScopedTask) {
        registered.add(task)
    }

    fun unregister(task: ScopedTask) {
        registered.remove(task)
    }
}

/** Tasks announce themselves here when they restart; the last event is replayed. */
class TaskEvents {
    /**
     * With replay = 1, a late collector gets the latest event. There is no extra buffer beyond it.
     */
    val events = MutableSharedFlow<Any>(replay = 1)

    fun publish(event: Any) {
        // tryEmit never suspends. It returns false, and the event is lost, while a subscriber has
        // not yet taken the previous one.
        events.tryEmit(event)
    }
}

class TaskFactory

interface TaskFallback

interface TaskAdapterFactory
