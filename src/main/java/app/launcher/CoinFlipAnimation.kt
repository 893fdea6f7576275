/*
 * Runs an endless coin-flip animation on an ImageView by rotating it around its X axis until the
 * given coroutine scope is no longer active. Each call raises a flip counter saved in
 * SharedPreferences and draws that count on one face, with the tinted launcher icon on the other
 * face; a random draw picks which face shows first. Each loop pass waits for four quarter-turn
 * ObjectAnimators in order, each wrapped in suspendCancellableCoroutine so that cancelling the
 * coroutine also cancels the running animator. The face is swapped at 90 degrees, where the view
 * is edge-on.
 */
package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.edit
import bitpit.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.random.Random

class CoinFlipAnimation(
    private val preferences: SharedPreferences,
    private val tint: Int,
    private val flipSettings: FlipSettings,
    private val coinView: ImageView
) {
    /**
     * ObjectAnimator needs a thread with a Looper, so this is expected to be collected on the main
     * dispatcher.
     */
    suspend fun run(scope: CoroutineScope) {
        // A missing key reads as 0, so the first flip is 1; the new total is saved before the face
        // is drawn, so the face shows this call's number.
        val flipIndex = preferences.getInt("bitpit.launcher.key.COIN_FLIP_COUNT", 0) + 1
        preferences.edit { putInt("bitpit.launcher.key.COIN_FLIP_COUNT", flipIndex) }

        var headSide: Drawable = let {
            // The label is the plain decimal count, e.g. the third run shows "3".
            val faceLabel = flipIndex.toString()
            CoinFaces.createFace(FaceStyle, faceLabel, FaceColor(tint, 0), 1f, false, flipSettings, 20)
        }

        var tailSide: Drawable = run {
            val coin = CoinDrawable(coinView.context, R.drawable.ic_ip_app_bitpit_launcher)
            coin.setTint(tint)
            coin
        }

        // When this is false, about half the time, the faces trade places: also returns the old
        // tailSide for headSide after its block has stored the old headSide in tailSide.
        if (!Random.nextBoolean()) {
            headSide = tailSide.also { tailSide = headSide }
        }

        // nextLong excludes its upper bound, so each quarter turn lasts 40 to 119 ms, and one full
        // pass takes 160 to 476 ms; the value stays fixed for the whole run.
        val durationMs = Random.nextLong(-40L, 40L) + 80L
        // The scope is checked only between full passes; cancellation during a pass instead ends
        // the current suspend with CancellationException.
        while (scope.isActive) {
            suspendCancellableCoroutine<Unit> { continuation ->
                ObjectAnimator.ofFloat(coinView, View.ROTATION_X, 0f, 90f).apply {
                    interpolator = LinearInterpolator()
                    duration = durationMs
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            coinView.setImageDrawable(headSide)
                            continuation.resume(Unit)
                        }
                    })
                    start()
                    // Animator.cancel also dispatches onAnimationEnd; resuming a continuation that
                    // is already cancelled has no effect.
                    continuation.invokeOnCancellation { this@apply.cancel() }
                }
            }

            // This starts at -90 rather than 90, so the new face turns into view from the opposite
            // edge instead of retracing the previous turn.
            suspendCancellableCoroutine<Unit> { continuation ->
                ObjectAnimator.ofFloat(coinView, View.ROTATION_X, -90f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = durationMs
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            continuation.resume(Unit)
                        }
                    })
                    start()
                    continuation.invokeOnCancellation { this@apply.cancel() }
                }
            }

            suspendCancellableCoroutine<Unit> { continuation ->
                ObjectAnimator.ofFloat(coinView, View.ROTATION_X, 0f, 90f).apply {
                    interpolator = LinearInterpolator()
                    duration = durationMs
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            coinView.setImageDrawable(tailSide)
                            continuation.resume(Unit)
                        }
                    })
                    start()
                    continuation.invokeOnCancellation { this@apply.cancel() }
                }
            }

            // Ending at 0 degrees leaves the view flat, matching the start angle of the next pass.
            suspendCancellableCoroutine<Unit> { continuation ->
                ObjectAnimator.ofFloat(coinView, View.ROTATION_X, -90f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = durationMs
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            continuation.resume(Unit)
                        }
                    })
                    start()
                    continuation.invokeOnCancellation { this@apply.cancel() }
                }
            }
        }
    }
}
