package app.launcher;

import java.lang.ref.WeakReference;

/**
 * Resume frame that hands control back to outer.
 */
public final class OuterContinuation extends ContinuationBase {
    public WeakReference owner;
    public Object result;
    public int label;
    public SuspendState parent;
    public final SuspendState outer;

    public OuterContinuation(SuspendState outer, ContinuationBase prev) {
        super(prev);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.outer.resume(null, this);
    }
}
