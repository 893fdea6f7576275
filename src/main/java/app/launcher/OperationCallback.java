package app.launcher;

import java.util.Collections;

import kotlin.jvm.functions.Function2;

/**
 * What the container knows of one definition: the type, the definition object creating it, the
 * mode (1 one shared instance, 2 a new one per request), the other types it is bound to, its items
 * and whether it is created when the container starts.
 */
public class OperationCallback {
    public final Class type;
    public final Function2 definition;
    /**
     * start registers its own definitions with mode 1.
     */
    public final int mode;
    /**
     * Bound types and items start as empty lists, not null; createdAtStart starts false.
     */
    public Object boundTypes = Collections.emptyList();
    public Object items = Collections.emptyList();
    public boolean createdAtStart;

    public OperationCallback(Class type, Function2 definition, int mode) {
        this.type = type;
        this.definition = definition;
        this.mode = mode;
    }
}
