package app.launcher;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function2;

/**
 * A definition object: creates an instance of the type it is given, taking each constructor
 * parameter from the container. The index tells definitions of one family apart.
 */
public abstract class Definition implements Function2<OperationExecutor, Class, Object> {
    public final int index;

    protected Definition(int index) {
        this.index = index;
    }

    /** Definitions compare and hash by their value: their class and index. */
    @Override
    public boolean equals(Object other) {
        // Requires the exact same class, not instanceof, so two definition subclasses with equal
        // index stay unequal.
        return other != null && other.getClass() == getClass()
                && ((Definition) other).index == index;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the same class and index always give the same hash.
        return getClass().hashCode() * 31 + index;
    }

    /** Creates the type; an interface as its Default or Impl class, as the container makes it. */
    @Override
    public Object invoke(OperationExecutor container, Class type) {
        return create(container,
                type.isInterface() ? OperationExecutor.implementationOf(type) : type);
    }

    /**
     * Creates the type through the public constructor with the most parameters that the container
     * can all give.
     */
    public static Object create(OperationExecutor container, Class type) {
        Constructor<?> constructor = null;
        // Only public constructors are considered. On a tie in parameter count the first one found
        // is kept, and getConstructors returns them in no fixed order.
        for (Constructor<?> candidate : type.getConstructors()) {
            boolean resolvable = true;
            for (Class<?> parameterType : candidate.getParameterTypes()) {
                // A constructor counts only if every one of its parameter types resolves.
                resolvable &= container.canResolve(parameterType);
            }
            if (resolvable && (constructor == null || candidate.getParameterCount() > constructor.getParameterCount())) {
                constructor = candidate;
            }
        }
        // Reached when the type has no public constructor, or none whose parameters all resolve.
        if (constructor == null) {
            throw new IllegalStateException("No public constructor the container can fill for " + type.getName());
        }
        Class<?>[] parameterTypes = constructor.getParameterTypes();
        Object[] arguments = new Object[parameterTypes.length];
        for (int i = 0; i < arguments.length; i++) {
            arguments[i] = container.get(parameterTypes[i]);
        }
        try {
            return constructor.newInstance(arguments);
        } catch (ReflectiveOperationException e) {
            // An exception thrown by the constructor itself arrives as InvocationTargetException,
            // a ReflectiveOperationException. It is rethrown here with that as the cause.
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
