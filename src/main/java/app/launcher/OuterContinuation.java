/*
 * Continuation frame for a ResumeOwner. invokeSuspend records the result, sets the top bit of
 * label while keeping its other bits, and calls outer.resume with null and this frame.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.lang.ref.WeakReference;

public final class OuterContinuation extends ContinuationImpl {
    public WeakReference owner;
    public Object result;
    public int label;
    public ResumeOwner parent;
    public final ResumeOwner outer;

    public OuterContinuation(ResumeOwner outer, ContinuationImpl prev) {
        super(prev);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.resume(null, this);
    }
}
