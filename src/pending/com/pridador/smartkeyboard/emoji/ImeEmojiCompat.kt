package com.pridador.smartkeyboard.emoji

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.inputmethod.EditorInfo
import androidx.emoji2.text.a_2
import androidx.emoji2.text.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.G0_2
import kotlinx.coroutines.T_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object ImeEmojiCompat {

    /**
     * init must run before hasEmojiGlyph or getEmojiCompatFlow, otherwise reading these lateinit
     * properties throws UninitializedPropertyAccessException.
     */
    private lateinit var systemFontPaint: Paint
    private lateinit var instanceNoReplace: InstanceHandler
    private lateinit var instanceReplaceAll: InstanceHandler

    private val scope = CoroutineScope(T_2.a() + G0_2.b(null, 1, null))

    private var metadataVersion = 0
    private var replaceAll = false

    fun init(context: Context) {
        systemFontPaint = Paint().apply {
            typeface = Typeface.DEFAULT
        }

        // Both variants are built here, and getEmojiCompatFlow picks one from the current
        // replaceAll flag.
        instanceNoReplace = InstanceHandler(context, replaceAll = false)
        instanceReplaceAll = InstanceHandler(context, replaceAll = true)

        scope.launch { instanceNoReplace.close() }
        scope.launch { instanceReplaceAll.close() }
    }

    /**
     * A null EditorInfo or missing extras resets the fields to 0 and false. Call this before
     * getEmojiCompatFlow so the right instance is chosen.
     */
    fun applyEditorInfo(editorInfo: EditorInfo?) {
        metadataVersion = editorInfo?.extras?.getInt(
            "android.support.text.emoji.emojiCompat_metadataVersion", 0) ?: 0
        replaceAll = editorInfo?.extras?.getBoolean(
            "android.support.text.emoji.emojiCompat_replaceAll", false) ?: false
    }

    /**
     * x is only called once the instance has been published; until then the returned flow holds
     * null.
     */
    @SuppressLint("RestrictedApi")
    fun getEmojiCompatFlow(setAsDefaultInstance: Boolean = true): StateFlow<c_2?> {
        val instance = if (replaceAll) instanceReplaceAll else instanceNoReplace
        val current = instance.state.value
        if (setAsDefaultInstance && current != null) {
            c_2.x(current)
        }
        return instance.state
    }

    /**
     * A null emojiCompat falls straight through to the system font check.
     */
    fun hasEmojiGlyph(emojiCompat: c_2?, emoji: String): Boolean {
        // A result of 1 means the emoji is included in the EmojiCompat font.
        if (emojiCompat?.d(emoji, metadataVersion) == 1) return true
        //`systemFontPaint.hasGlyph(emoji)` means if the system font supports the emoji.
        return systemFontPaint.hasGlyph(emoji)
    }

    private class InstanceHandler(context: Context, replaceAll: Boolean) {

        val state: MutableStateFlow<c_2?> = MutableStateFlow(null)
        private val builder: c_2.b_2?
        private val emojiCompat: c_2?

        init {
            @SuppressLint("RestrictedApi")
            val listener = object : c_2.e_2() {
                override fun b() {
                    super.b()
                    state.value = this@InstanceHandler.emojiCompat
                }
            }
            // If a_2.a returns null, no listener is attached and state stays null for good.
            builder = a_2.a(context)?.apply {
                e(replaceAll)
                d(1)
                b(listener)
            }
            emojiCompat = builder?.let { c_2.w(it) }
        }

        fun close() {
            emojiCompat?.m()
        }
    }
}
