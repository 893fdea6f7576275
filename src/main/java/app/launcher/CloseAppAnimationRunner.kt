/*
 * Waits 800 milliseconds inside a coroutine scope, then starts the animation on the given view.
 */
package app.launcher

import bitpit.launcher.ui.CloseAppAnimationView
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class CloseAppAnimationRunner(private val view: CloseAppAnimationView) {
    suspend fun run() = coroutineScope {
        delay(800L)
        view.startAnimation()
    }
}
