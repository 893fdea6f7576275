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

    @Override
    public Object invoke(OperationExecutor container, Class type) {
        Constructor<?>[] constructors = type.getConstructors();
        if (constructors.length == 0) {
            throw new IllegalStateException("No public constructor for " + type.getName());
        }
        Constructor<?> constructor = constructors[0];
        Class<?>[] parameterTypes = constructor.getParameterTypes();
        Object[] arguments = new Object[parameterTypes.length];
        for (int i = 0; i < arguments.length; i++) {
            arguments[i] = container.get(parameterTypes[i]);
        }
        try {
            return constructor.newInstance(arguments);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
