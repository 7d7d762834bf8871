package com.pridador.smartkeyboard.ui.keyboard.meme

import com.pridador.smartkeyboard.entity.MemeSearchItemBean
import com.pridador.smartkeyboard.manager.ReportManager

/**
 * Meme exposure: the memes shown are collected (each id once) and sent as one
 * "keyboard_meme_exposure" event by [report].
 */
object MemeEventUtils {
    private val pending = LinkedHashSet<String>()

    fun reportMeme(meme: MemeSearchItemBean) {
        pending.add(meme.id)
    }

    fun reportMemes(memes: List<MemeSearchItemBean>) {
        memes.forEach { pending.add(it.id) }
    }

    fun report() {
        if (pending.isEmpty()) return
        val ids = pending.joinToString(",")
        pending.clear()
        ReportManager.reportEvent("keyboard_meme_exposure", mapOf("ids" to ids, "count" to ids.split(",").size))
    }
}
