/*
 * Continuation frame for a SuspendOwner. invokeSuspend records the result, sets the top bit of
 * label while keeping its other bits, and re-enters owner.resume with this frame.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableFrame extends ContinuationImpl {
    public Object result;
    public int label;
    public SuspendOwner parent;
    public final SuspendOwner owner;

    public ResumableFrame(SuspendOwner owner, ContinuationImpl prev) {
        super(prev);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
