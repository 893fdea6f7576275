/*
 * Lets a thread block until a Play services Task finishes, whatever the outcome: success, failure
 * and cancellation all count down one shared latch. A caller registers the instance as a listener
 * and waits on the latch. The result value and the exception are both ignored, so a waiter learns
 * only that the task finished, not how.
 */
package app.launcher;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

public final class BlockingCallback implements OnFailureListener, OnSuccessListener, OnCanceledListener {

    /**
     * The latch starts at 1, so the first callback releases every waiter. Any later countDown on a
     * latch already at zero has no effect.
     */
    public final CountDownLatch latch;
    public final int kind;

    public BlockingCallback(int kind) {
        this.kind = kind;
        // Every kind, 1 included, gets the same single-count latch.
        switch (kind) {
            default:
                this.latch = new CountDownLatch(1);
                return;
            case 1:
                this.latch = new CountDownLatch(1);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            default:
                this.latch.countDown();
                return;
            case 1:
                this.latch.countDown();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            default:
                this.latch.countDown();
                return;
            case 1:
                this.latch.countDown();
                return;
        }
    }

    @Override
    public final void onCanceled() {
        switch (this.kind) {
            default:
                this.latch.countDown();
                return;
            case 1:
                this.latch.countDown();
                return;
        }
    }
}
