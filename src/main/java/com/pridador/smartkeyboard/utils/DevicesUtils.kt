/*
 * Converts between dp, sp and px using the application context's display metrics, and forwards key
 * and click feedback to InputFeedbacks. The object keeps no state, so each call reads the current
 * metrics.
 */
package com.pridador.smartkeyboard.utils

import android.util.TypedValue
import android.view.KeyEvent
import android.view.View

import com.tools.base.BaseApplication
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.prefs.InputFeedbacks

object DevicesUtils {
    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        val scale = BaseApplication.getAppContext().getResources().getDisplayMetrics().density
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 is 27.5, which becomes 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPxInt(dpValue: Int): Int {
        val scale = BaseApplication.getAppContext().getResources().getDisplayMetrics().density
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun pxToDp(pxValue: Int): Float {
        val scale = BaseApplication.getAppContext().getResources().getDisplayMetrics().density
        // Nothing is rounded on the way back; the exact float quotient is returned.
        return pxValue / scale
    }

    @JvmStatic
    fun spToPx(sp: Int): Int {
        // Uses the sp unit, so the user's font scale applies, and toInt truncates rather than
        // rounds.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp.toFloat(),
            BaseApplication.getAppContext().getResources().getDisplayMetrics()
        ).toInt()
    }

    @JvmStatic
    fun playKeySound(softKey: SoftKey? = null) {
        // Standard applies to a null softKey and to any code other than space, enter and delete.
        var effect: InputFeedbacks.SoundEffect = InputFeedbacks.SoundEffect.Standard
        softKey?.let {
            when (it.code) {
                KeyEvent.KEYCODE_SPACE -> effect = InputFeedbacks.SoundEffect.SpaceBar
                KeyEvent.KEYCODE_ENTER -> effect = InputFeedbacks.SoundEffect.Return
                KeyEvent.KEYCODE_DEL -> effect = InputFeedbacks.SoundEffect.Delete
            }
        }
        InputFeedbacks.playSound(effect)
    }

    @JvmStatic
    fun playClickSound(view: View?) {
        InputFeedbacks.playClick(view!!)
    }
}
