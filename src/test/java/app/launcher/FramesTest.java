/*
 * Takes each suspending owner through one suspension and one resume, using hand-built
 * continuations instead of a coroutine builder. The step lambda records its argument, keeps the
 * frame it was given and returns COROUTINE_SUSPENDED, so the test can resume that frame directly
 * later. The resumed value must travel back through the owner to Caller, whose invokeSuspend
 * stores it.
 */
package app.launcher;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

/** Each frame stores the result, marks the resume and re-enters its owner, which finishes the call. */
public class FramesTest {

    /** The caller of an owner: keeps what the owner's call finally gives. */
    static final class Caller extends ContinuationImpl {
        /**
         * Whatever the owner's call finished with, including a Result.Failure; null until then.
         */
        Object outcome;

        Caller() {
            // Caller's own completion does nothing; the result is seen in invokeSuspend instead.
            super(new Continuation<Object>() {
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object result) {
                }
            });
        }

        @Override
        protected Object invokeSuspend(Object result) {
            // Returning the value completes Caller, which hands it on to the empty completion
            // above.
            outcome = result;
            return result;
        }
    }

    private final List<Object> arguments = new ArrayList<>();
    private Continuation<Object> suspended;
    /**
     * Acts as the suspending callee, and must be called exactly once per run, which
     * suspendsAndResumes checks.
     */
    private final Function2<Object, Continuation<Object>, Object> step = (argument, frame) -> {
        arguments.add(argument);
        suspended = frame;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    };

    private void suspendsAndResumes(Function1<Caller, Object> call, Class<?> frameType) {
        Caller caller = new Caller();
        // The owner must pass COROUTINE_SUSPENDED from step back unchanged, and the frame it
        // handed to step must be of the expected class.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), call.invoke(caller));
        assertSame(frameType, suspended.getClass());
        // Resuming the saved frame re-enters the owner, which passes the value to Caller before
        // resumeWith returns, so outcome is already set.
        suspended.resumeWith("finished");
        assertEquals("finished", caller.outcome);
        assertEquals(1, arguments.size());
        // Cleared so that the next owner in the same test starts with no recorded argument.
        arguments.clear();
    }

    @Test
    public void everyFrameReentersItsOwnerWhichFinishesTheCall() {
        // Each owner is paired with the frame class it must hand to step.
        suspendsAndResumes(c -> new SuspendOwner(step).resume(c), ResumableFrame.class);
        suspendsAndResumes(c -> new ResumeOwner(step).resume("v", c), OuterContinuation.class);
        suspendsAndResumes(c -> new FlowStage(step).collect("collector", c), SuspendState.class);
        suspendsAndResumes(c -> new SignalFlow(new FlowHandle(), step).collect("collector", c), SuspendStateAlt.class);
        suspendsAndResumes(c -> new FlowSource(step).collect(c), FlowContinuation.class);
        suspendsAndResumes(c -> new CoroutineOwner(step).execute("in", c, null), SuspendContinuation.class);
        suspendsAndResumes(c -> new SuspendingOwner(step).execute("in", c), ResumeContinuation.class);
        suspendsAndResumes(c -> KeyedSuspendFunction.runKeyed(new KeyedSuspendFunction(step), "key",
                null, null, null, null, c), KeyedSuspendFrame.class);
        suspendsAndResumes(c -> new DeclineHandler(step).handle(5L, c), SuspendWrapper.class);
    }

    @Test
    public void aFailureResumedIntoTheFrameReachesTheCaller() {
        Caller caller = new Caller();
        new SuspendOwner(step).resume(caller);
        IllegalStateException failure = new IllegalStateException("lost");
        // createFailure wraps the exception as a failed Result. The frame passes it on unchanged,
        // so the caller gets the very same instance.
        suspended.resumeWith(ResultKt.createFailure(failure));
        assertTrue(caller.outcome instanceof Result.Failure);
        assertSame(failure, ((Result.Failure) caller.outcome).exception);
    }
}
