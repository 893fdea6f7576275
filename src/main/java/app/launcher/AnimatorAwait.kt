package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends until the view animation ends (or is cancelled); cancelling the caller cancels the
 * animation.
 */
suspend fun ViewPropertyAnimator.awaitEnd() = suspendCancellableCoroutine<Unit> { continuation ->
    setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Clears itself so a later animation on this view cannot resume a finished
            // continuation.
            setListener(null)
            // Cancelling also ends the animation, so the continuation may already be cancelled
            // here.
            if (continuation.isActive) continuation.resume(Unit)
        }
    })
    // Registered before start, so a cancel arriving mid-animation stops it.
    continuation.invokeOnCancellation { cancel() }
    start()
}
