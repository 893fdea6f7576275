package app.launcher;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1;

/**
 * A reference to a property of one receiver type, named by its owner, name and JVM signature.
 */
public abstract class PropertyRef extends PropertyReference1 {

    public PropertyRef(Class owner, String name, String signature) {
        // NO_RECEIVER leaves the reference unbound, so the receiver is given on each get.
        super(CallableReference.NO_RECEIVER, owner, name, signature, 0);
    }
}
