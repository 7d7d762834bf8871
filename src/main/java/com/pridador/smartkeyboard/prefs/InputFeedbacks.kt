/*
 * Plays key sounds whose volume scales with the sound level stored in ImePrefs. A level of zero or
 * less silences both methods.
 */
package com.pridador.smartkeyboard.prefs

import android.content.Context
import android.media.AudioManager
import android.view.SoundEffectConstants
import android.view.View
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.tools.base.BaseApplication

/**
 * Key sounds at the level set in ImePrefs.keyFeedback (0 = off).
 */
object InputFeedbacks {
    /**
     * Maps each key kind to the AudioManager key-press effect the platform plays for it.
     */
    enum class SoundEffect(val effect: Int) {
        Standard(AudioManager.FX_KEYPRESS_STANDARD),
        SpaceBar(AudioManager.FX_KEYPRESS_SPACEBAR),
        Return(AudioManager.FX_KEYPRESS_RETURN),
        Delete(AudioManager.FX_KEYPRESS_DELETE),
    }

    /** Highest level of the sound slider; the volume is level / MAX_LEVEL. */
    private const val MAX_LEVEL = 5f

    fun playSound(effect: SoundEffect) {
        val level = ImePrefs.getInstance().keyFeedback().soundLevel().value
        if (level <= 0) return
        val audioManager = BaseApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // For example, level 3 gives 3 / 5 = 0.6 volume, and any level above 5 is capped at 1.
        audioManager.playSoundEffect(effect.effect, (level / MAX_LEVEL).coerceAtMost(1f))
    }

    fun playClick(view: View) {
        // The level only decides whether the click plays. The view's own sound-effect path then
        // picks the volume.
        if (ImePrefs.getInstance().keyFeedback().soundLevel().value <= 0) return
        view.playSoundEffect(SoundEffectConstants.CLICK)
    }
}
