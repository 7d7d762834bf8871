/*
 * Adapts an animator listener to a single end action: only onAnimationEnd runs the stored
 * callback, and start, cancel and repeat events are ignored.
 */
package app.login.support

import android.animation.Animator
import app.login.AnimationEndAction

class AnimationEndCallback(
    private val onEnd: AnimationEndAction
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
