/*
 * Keeps two EmojiCompat instances, one that replaces every emoji and one that does not, and picks
 * between them per editor from the EditorInfo extras. init must run first: it builds both handlers
 * and starts their metadata loads on background coroutines. Each handler publishes its instance
 * into a StateFlow once EmojiCompat reports it is initialized. applyEditorInfo stores the
 * replace-all flag and metadata version, which later calls to getEmojiCompatFlow and hasEmojiGlyph
 * read. Glyph checks fall back to a Paint using the default system typeface.
 */
package com.pridador.smartkeyboard.emoji

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.inputmethod.EditorInfo
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object ImeEmojiCompat {

    private lateinit var systemFontPaint: Paint
    private lateinit var instanceNoReplace: InstanceHandler
    private lateinit var instanceReplaceAll: InstanceHandler

    /**
     * SupervisorJob keeps a failure in one load coroutine from cancelling the other, and
     * Dispatchers.Default keeps loading off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * These stay at 0 and false until applyEditorInfo runs, and are overwritten for each new
     * editor.
     */
    private var metadataVersion = 0
    private var replaceAll = false

    /**
     * Must be called before any other method, because the lateinit fields would otherwise throw
     * UninitializedPropertyAccessException.
     */
    fun init(context: Context) {
        systemFontPaint = Paint().apply {
            typeface = Typeface.DEFAULT
        }

        instanceNoReplace = InstanceHandler(context, replaceAll = false)
        instanceReplaceAll = InstanceHandler(context, replaceAll = true)

        scope.launch { instanceNoReplace.load() }
        scope.launch { instanceReplaceAll.load() }
    }

    fun applyEditorInfo(editorInfo: EditorInfo?) {
        // A null EditorInfo or missing extras gives 0 and false, so the non-replacing instance is
        // then selected.
        metadataVersion = editorInfo?.extras?.getInt(
            EmojiCompat.EDITOR_INFO_METAVERSION_KEY, 0) ?: 0
        replaceAll = editorInfo?.extras?.getBoolean(
            EmojiCompat.EDITOR_INFO_REPLACE_ALL_KEY, false) ?: false
    }

    /**
     * EmojiCompat.reset is only called once the instance has been published; until then the returned flow holds
     * null.
     */
    @SuppressLint("RestrictedApi")
    fun getEmojiCompatFlow(setAsDefaultInstance: Boolean = true): StateFlow<EmojiCompat?> {
        // For example, after applyEditorInfo reads replace-all as true, the replace-all handler's
        // flow is returned.
        val instance = if (replaceAll) instanceReplaceAll else instanceNoReplace
        val current = instance.state.value
        if (setAsDefaultInstance && current != null) {
            EmojiCompat.reset(current)
        }
        return instance.state
    }

    /**
     * A null emojiCompat, or any match result other than EMOJI_SUPPORTED, falls through to the
     * system font check.
     */
    fun hasEmojiGlyph(emojiCompat: EmojiCompat?, emoji: String): Boolean {
        // EMOJI_SUPPORTED means the emoji is included in the EmojiCompat font.
        if (emojiCompat?.getEmojiMatch(emoji, metadataVersion) == EmojiCompat.EMOJI_SUPPORTED) return true
        //`systemFontPaint.hasGlyph(emoji)` means if the system font supports the emoji.
        return systemFontPaint.hasGlyph(emoji)
    }

    private class InstanceHandler(context: Context, replaceAll: Boolean) {

        /**
         * Holds null until onInitialized fires after load completes.
         */
        val state: MutableStateFlow<EmojiCompat?> = MutableStateFlow(null)
        private val builder: EmojiCompat.Config?
        private val emojiCompat: EmojiCompat?

        init {
            @SuppressLint("RestrictedApi")
            val listener = object : EmojiCompat.InitCallback() {
                override fun onInitialized() {
                    super.onInitialized()
                    state.value = this@InstanceHandler.emojiCompat
                }
            }
            // If DefaultEmojiCompatConfig.create returns null, no listener is attached and state stays null for good.
            builder = DefaultEmojiCompatConfig.create(context)?.apply {
                setReplaceAll(replaceAll)
                // With the manual strategy nothing loads until load() is called from init's
                // coroutines, so the emojiCompat field is already assigned when the callback reads
                // it.
                setMetadataLoadStrategy(EmojiCompat.LOAD_STRATEGY_MANUAL)
                registerInitCallback(listener)
            }
            // EmojiCompat.reset(config) installs the new instance as the process-wide default and
            // returns it, so the handler built second in init is the default until
            // getEmojiCompatFlow resets it.
            emojiCompat = builder?.let { EmojiCompat.reset(it) }
        }

        fun load() {
            // Does nothing when no config could be created.
            emojiCompat?.load()
        }
    }
}
