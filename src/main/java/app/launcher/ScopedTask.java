/*
 * Base task tied to a coroutine job and a shared task stack; while the stack's current task equals
 * it, it pushes its value into a shared state holder's live data. Collaborators are copied from a
 * TaskDependencies bundle, and the stack and holder stay lazy and are resolved on each use.
 * attachScope registers the task, creates its job and listens to the component; cancelScope
 * cancels the job and undoes both registrations. Equality and hashing rest only on the identity of
 * the state object.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

/**
 * Base class for a task bound to a cancellable scope that publishes its value to the shared
 * {@link StateHolder} while it is the stack's current task.
 */
public abstract class ScopedTask extends BaseTask
        implements Refreshable {

    /**
     * Identity key: equals compares this reference with ==, so two tasks over the same state
     * object are interchangeable.
     */
    public final SurveyRepository state;
    public final boolean active;
    public final boolean attached;
    /**
     * Created by attachScope from the owner scope, null until then, and cancelled by cancelScope.
     */
    public Job job;
    public boolean pendingReset;
    /**
     * Task that was the stack's current task at construction when flag 0x10 was set, else null; it
     * decides which cancellation isCancelledOnParent asks about.
     */
    public final ScopedTask parent;
    public final CoroutineScope owner;
    public final TaskComponent component;
    public final TaskEvents eventBus;
    public final TaskRegistry registry;
    public final TaskFactory factory;
    public final Context context;
    public final Lazy lazyScope;
    public final Lazy lazyHolder;
    public final SharedPreferences preferences;
    public Object value;
    public List items;

    public ScopedTask(TaskDependencies scope,
                      SurveyRepository state,
                      int[] itemRefs,
                      int flags) {
        // Bit 0x10 of flags picks the parent: flags 0x11 takes the stack's current task, while
        // flags 0x01 gives none; false is always passed as active to the base.
        this(scope, state, itemRefs, false,
                (flags & 0x10) != 0 ? ScopedTask.findParent(scope) : null);
    }

    /**
     * Creates a scoped task with an optional parent.
     *
     * @param scope    The {@link TaskDependencies} that supply this task's collaborators.
     * @param state    The state this task represents; equality is based on it.
     * @param itemRefs Passed to the base class.
     * @param active   Passed to the base class.
     * @param parent   An optional parent task.
     */
    public ScopedTask(TaskDependencies scope,
                      SurveyRepository state,
                      int[] itemRefs,
                      boolean active,
                      ScopedTask parent) {
        super(itemRefs, active);
        this.state = state;
        this.parent = parent;
        this.lazyScope = scope.lazyScope;
        this.lazyHolder = scope.lazyHolder;
        this.context = scope.context;
        this.preferences = scope.preferences;
        this.eventBus = scope.eventBus;
        this.registry = scope.registry;
        this.component = scope.component;
        this.factory = scope.factory;
        this.owner = scope.owner;

        EmptyList placeholder =
                EmptyList.INSTANCE;
        this.items = placeholder;
        this.attached = true;
        this.value = placeholder;
        this.active = true;
    }

    private static ScopedTask findParent(TaskDependencies scope) {
        // Resolves the lazy stack, building it if needed, and reads whichever task is current at
        // this moment.
        return ((TaskStack) scope.lazyScope.getValue()).current;
    }

    public final void publishState() {
        // The holder is prepared on every call, before the current-task check, so even a task that
        // will not publish runs this step.
        getHolder().prepare();
        if (!shouldPublish()) {
            return;
        }
        StateHolder updateHolder = getHolder();
        boolean isRestoring = this instanceof RestoringTask;
        MutableLiveData liveData = updateHolder.liveValue;

        // A restoring task writes the holder's saved value back once; the restored flag stays set
        // until a non-restoring task publishes and clears it.
        if (isRestoring) {
            if (!updateHolder.restored) {
                // Restore the holder's saved value only once
                Object current = liveData.getValue();
                // Writing only when the values differ avoids a setValue call, which would notify
                // observers even for an equal value.
                if (!ValueUtils.areEqual(current, updateHolder.savedValue)) {
                    liveData.setValue(updateHolder.savedValue);
                }
                updateHolder.restored = true;
            }
        } else {
            // Claim the holder and clear restored, so the next restoring task brings the saved
            // value back again.
            updateHolder.owner = this;
            updateHolder.restored = false;
            Object current = liveData.getValue();
            if (!ValueUtils.areEqual(current, value)) {
                liveData.setValue(value);
            }
        }
    }

    /**
     * Undoes attachScope: cancels the job with a CancellationException naming this task, then
     * removes it from the component's listeners and from the registry.
     */
    public void cancelScope() {
        Job currentJob = this.job;
        String message = "Scope of " + this + " cancelled";
        CancellationException cause = new CancellationException(message);
        cause.initCause(null);
        ScopeUtils.cancel(currentJob, cause);
        DefaultTaskComponent componentState =
                (DefaultTaskComponent) this.component;
        componentState.listeners.remove(this);
        ((DefaultTaskRegistry) this.registry).unregister(this);
    }

    /**
     * With a parent, asks the stack whether it is cancelled for that parent; without one, asks
     * about the stack as a whole.
     */
    public boolean isCancelledOnParent() {
        ScopedTask parent = this.parent;
        if (parent != null) {
            return getScope().isCancelledFor(parent);
        }
        return getScope().isCancelled();
    }

    public List getItems() {
        return this.items;
    }

    public boolean isActive() {
        return this.active;
    }

    public final TaskStack getScope() {
        return (TaskStack) this.lazyScope.getValue();
    }

    public final StateHolder getHolder() {
        return (StateHolder) this.lazyHolder.getValue();
    }

    public final boolean shouldPublish() {
        return ValueUtils.areEqual(getScope().current, this);
    }

    /**
     * Registers before creating the job and listening; cancelScope reverses these steps, so this
     * must run first.
     */
    public void attachScope() {
        DefaultTaskRegistry registry =
                (DefaultTaskRegistry) this.registry;
        registry.register(this);

        this.job = ScopeJobs.create(this.owner);

        DefaultTaskComponent component =
                (DefaultTaskComponent) this.component;
        component.listeners.add(this);
    }

    public void onStopped() {
    }

    /**
     * Publishes the value, announces this task on the event bus, then hands the items to the stack
     * with the flag set to true.
     */
    public void restartScope() {
        publishState();
        this.eventBus.publish(this);

        getScope().update(getItems(), true);
    }

    @Override
    public final String toString() {
        return "Ls(st=" + this.state + ")";
    }

    @Override
    public void onItemsChanged(ItemTracker manager,
                               List addedIds, List removedIds,
                               List selectedItems, List deselectedItems,
                               boolean selectionChanged) {
    }

    public void clearPendingReset() {
        this.pendingReset = false;
    }

    public TaskFallback getFallback() {
        return null;
    }

    public TaskAdapterFactory getAdapterFactory() {
        return null;
    }

    public boolean isAttached() {
        return this.attached;
    }

    public void onButtonAttached(FloatingActionButton button) {
    }

    @Override
    public void onDataChanged() {
    }

    public boolean onScrollFraction(FloatingActionButton button, float fraction) {
        return false;
    }

    public boolean isRangeValid(int scrollY, int viewHeight) {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScopedTask)) {
            return false;
        }
        ScopedTask that = (ScopedTask) other;
        // Compares state by reference; hashCode below hashes the same field, so equal tasks hash
        // alike.
        return this.state == that.state;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.state);
    }

    @Override
    public final void onComponentAttached(TaskComponent state) {
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public void onRefresh() {
    }
}
