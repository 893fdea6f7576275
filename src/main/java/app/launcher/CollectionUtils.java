package app.launcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class CollectionUtils {
    /**
     * A new list of the elements followed by the one added.
     */
    public static List plus(Collection elements, Object element) {
        // Copies first, so the given collection is left untouched.
        List result = new ArrayList(elements);
        result.add(element);
        return result;
    }

    /**
     * A new list of the elements without the entries of the given type.
     */
    public static List removeOfType(Collection elements, Class type) {
        // Works on a copy; the given collection is not changed.
        List result = new ArrayList(elements);
        result.removeIf(type::equals);
        return result;
    }
}
