package app.launcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An invoker that binds a definition to the interfaces its type implements, so each of them
 * resolves to the same operation. The index tells this family's invokers apart.
 */
public class TaskGamma implements Function1<OperationCallback, Unit> {
    public final int index;

    public TaskGamma(int index) {
        this.index = index;
    }

    @Override
    public Unit invoke(OperationCallback callback) {
        // A copy is made, so the callback's earlier list is never changed. Duplicates are not
        // removed.
        List boundTypes = new ArrayList((Collection) callback.boundTypes);
        // getInterfaces lists only the interfaces declared directly, not those of superclasses or
        // superinterfaces.
        for (Class type : callback.type.getInterfaces()) {
            boundTypes.add(type);
        }
        callback.boundTypes = boundTypes;
        return Unit.INSTANCE;
    }
}
