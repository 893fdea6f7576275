package app.launcher;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashSet;

import purchase.StoreClient;

/**
 * A set of definitions for the dependency container (a module), and, once started, the container
 * itself. Operations are indexed by "<full type name>::<qualifier>" in registry; the ones to be
 * created when the container starts are kept, in order, in eager.
 */
public class OperationExecutor {
    // Whether this executor's definitions are created at start; callers read it as eagerStart
    // or shouldRegister().
    public boolean eagerStart;
    public final HashMap<String, Operation> registry = new HashMap<>();
    public final LinkedHashSet<Operation> eager = new LinkedHashSet<>();
    // Set on the started container only: the app's Context, which definitions may take.
    public Context context;

    public OperationExecutor(boolean eagerStart) {
        this.eagerStart = eagerStart;
    }

    /** The registry key of a type: its full name, then "::", then the root qualifier. */
    public static String keyOf(Class type) {
        // Every type has one key, so one definition per type; a later one for the same type
        // replaces the earlier.
        return TypeNames.fullName(type) + "::" + Qualifiers.ROOT;
    }

    public boolean shouldRegister() {
        return eagerStart;
    }

    /**
     * Indexes the operation under its type.
     */
    public void execute(Operation operation) {
        // Replaces any operation already indexed for the same type.
        registry.put(keyOf(operation.callback.type), operation);
    }

    /**
     * Keeps the operation for creation when the container starts.
     */
    public void register(Operation operation) {
        // A LinkedHashSet keeps the first-added order and keeps an operation only once.
        eager.add(operation);
    }

    public void scheduleEager(Operation operation) {
        register(operation);
    }

    /**
     * A factory definition is indexed only: it makes a new instance on each request.
     */
    public void register(FactoryEntry entry) {
        // Not added to eager, so nothing is created at start.
        execute(entry);
    }

    /**
     * Starts the container: every executor's definitions become resolvable through the returned
     * one, then the operations kept for start are created, executor by executor in order.
     */
    public static OperationExecutor start(Context context, OperationExecutor... executors) {
        OperationExecutor container = new OperationExecutor(false);
        // Set before any definition runs, as the eager creation below may ask for the Context.
        container.context = context;
        // The app's Application and Context, which ContextFactory gives.
        container.execute(new Operation(
                new OperationCallback(Application.class, new ContextFactory(context, 0), 1)));
        container.execute(new Operation(
                new OperationCallback(Context.class, new ContextFactory(context, 1), 1)));
        for (OperationExecutor executor : executors) {
            // A later executor's definition replaces an earlier one's, and any executor's
            // Application or Context definition replaces the two above.
            container.registry.putAll(executor.registry);
        }
        // One purchase repository and one billing store for the app: ProStatusSync hears what the
        // billing side publishes, and its DefaultProManager sees the purchases that store holds.
        for (Class type : new Class[] {PurchaseRepository.class, StoreClient.class}) {
            // Put after the executors' registries, so these two replace any definition the
            // executors gave.
            container.registry.put(keyOf(type), new Operation(
                    new OperationCallback(implementationOf(type), new TaskAlpha(0), 1)));
        }
        // Runs only after every registry is merged, so an eager definition may depend on one from
        // a later executor; Operation caches per container, so these are not made again on first
        // request.
        for (OperationExecutor executor : executors) {
            for (Operation operation : executor.eager) {
                operation.get(container);
            }
        }
        return container;
    }

    /**
     * The instance for the type: what the type's definition creates (the container's Application
     * and Context through ContextFactory).
     * A type with no definition of its own, as a constructor parameter may be, is made anew from
     * its public constructor, an interface from its Default or Impl class.
     */
    public Object get(Class type) {
        Operation operation = registry.get(keyOf(type));
        if (operation != null) {
            return operation.get(this);
        }
        Class implementation = implementationOf(type);
        if (implementation == null) {
            throw new IllegalStateException("No definition for " + type.getName());
        }
        // Made anew on every call; nothing is cached for undefined types.
        return Definition.create(this, implementation);
    }

    /** Whether get can give an instance of the type. */
    public boolean canResolve(Class type) {
        // Tests the same two ways as get, without creating anything.
        return registry.containsKey(keyOf(type))
                || implementationOf(type) != null;
    }

    static Class implementationOf(Class type) {
        // Platform, language and array types are never built by reflection.
        if (type.isPrimitive() || type.isArray() || type.getName().startsWith("java.")
                || type.getName().startsWith("kotlin.") || type.getName().startsWith("android.")) {
            return null;
        }
        if (!type.isInterface() && !java.lang.reflect.Modifier.isAbstract(type.getModifiers())) {
            return type;
        }
        // For app.launcher.MediaRepository it tries app.launcher.DefaultMediaRepository, then
        // app.launcher.MediaRepositoryImpl; the first that implements the type wins.
        String prefix = type.getPackage() == null ? "" : type.getPackage().getName() + ".";
        for (String name : new String[] {prefix + "Default" + type.getSimpleName(), type.getName() + "Impl"}) {
            try {
                // false: the candidate is not initialized just to be tested.
                Class candidate = Class.forName(name, false, type.getClassLoader());
                if (type.isAssignableFrom(candidate)) {
                    return candidate;
                }
            } catch (ClassNotFoundException e) {
                // Not this name; try the next.
            }
        }
        return null;
    }
}
