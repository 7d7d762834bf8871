/*
 * Asks the chat service for reply suggestions and shows them. startAnalysis and analyzeScreenshot
 * each store a request builder in lastRequest and run it, and style chips and retry rerun that
 * same builder. runRequest cancels the previous job, builds the params off the main thread, posts
 * them, and fills the reply list and the style chips from the answer. Loading, result and error
 * are shown as mutually exclusive view states. Tapping a reply commits it to the editor and, with
 * auto send on, also performs the send action.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.pridador.smartkeyboard.adapter.OptimizeAdapter
import com.pridador.smartkeyboard.adapter.SocialResultAdapter
import com.pridador.smartkeyboard.databinding.KeyboardAutoSocialResultBinding
import com.pridador.smartkeyboard.entity.ChatAction
import com.pridador.smartkeyboard.entity.ChatCompletionsHelper
import com.pridador.smartkeyboard.entity.ChatCompletionsParams
import com.pridador.smartkeyboard.entity.ChatRole
import com.pridador.smartkeyboard.entity.StyleOption
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.net.getApiService
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.InputMethodUtil
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.incrementFreeTrialCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The answers of the auto-social panel: the chat on screen (read by SelectToSpeakService) or a
 * screenshot is sent as a reply request for the chosen stage; the replies are listed, a tap
 * commits one (and sends it when "auto send" is on), a flag marks a bad one, a style chip asks
 * again in that style, retry repeats the last request.
 */
class AutoSocialResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: KeyboardAutoSocialResultBinding
    private var socialView: AutoSocialNewView? = null
    private var job: Job? = null
    /**
     * Builds the params for a request from a chip's style or null. It is kept so that a chip or
     * retry can ask again for the same chat or screenshot.
     */
    private var lastRequest: ((StyleOption?) -> ChatCompletionsParams?)? = null

    private val resultAdapter = SocialResultAdapter(context, object : SocialResultAdapter.OnClickListener {
        override fun onItemClick(text: String, position: Int) {
            ReportManager.reportEvent("keyboard_chase_result_click", mapOf("position" to position))
            // Without a live input view the tap is still reported, but nothing is committed.
            val inputView = InputMethodUtil.inputView ?: return
            inputView.commitContent(text, false)
            if (isAutoSend()) {
                // With auto send on, this acts as if the editor's send key were pressed once the
                // text is in.
                inputView.service.currentInputConnection?.performEditorAction(EditorInfo.IME_ACTION_SEND)
            }
        }

        override fun onBadResultClick(adapter: SocialResultAdapter, text: String, position: Int) {
            // Toggles the flag on the stored item, so a second tap undoes the mark. A position
            // outside the list changes nothing but is still reported.
            items.getOrNull(position)?.let { it.message.isBadResult = !it.message.isBadResult }
            ReportManager.reportEvent("keyboard_chase_result_bad", mapOf("position" to position, "content" to text))
            adapter.notifyItemChanged(position)
        }
    })
    private var items = mutableListOf<com.pridador.smartkeyboard.entity.Item>()

    private val optimizeAdapter = OptimizeAdapter(context, object : OptimizeAdapter.OnOptimizeClickListener {
        override fun onOptionClick(bean: StyleOption) {
            runRequest(bean)
        }
    })

    init {
        View.inflate(context, com.pridador.smartkeyboard.R.layout.keyboard_auto_social_result, this)
        binding = KeyboardAutoSocialResultBinding.bind(this)
        binding.resultList.layoutManager = LinearLayoutManager(context)
        binding.resultList.adapter = resultAdapter
        binding.rvOptimize.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvOptimize.adapter = optimizeAdapter
        ClickUtils.applySingleDebouncing(binding.retryBtn) { refresh() }
        ClickUtils.applySingleDebouncing(binding.llAutoSend) { setAutoSend(true) }
        ClickUtils.applySingleDebouncing(binding.llAutoSendChecked) { setAutoSend(false) }
        // Applies the saved auto-send choice; only the row that matches the current state stays
        // visible.
        setAutoSend(isAutoSend())
    }

    private fun isAutoSend(): Boolean = MMKvUtils.getBoolean(KEY_AUTO_SEND, false)

    private fun setAutoSend(enabled: Boolean) {
        MMKvUtils.putBoolean(KEY_AUTO_SEND, enabled)
        binding.llAutoSend.visibility = if (enabled) GONE else VISIBLE
        binding.llAutoSendChecked.visibility = if (enabled) VISIBLE else GONE
    }

    fun show(autoSocialNewView: AutoSocialNewView) {
        socialView = autoSocialNewView
        visibility = VISIBLE
    }

    /** Replies to the chat the accessibility service reads from the screen. */
    fun startAnalysis(stageId: String) {
        // The history is fetched only when the builder runs, so a retry or style chip uses the
        // messages as they are read at that moment.
        lastRequest = { style ->
            val history = ChatCompletionsHelper.getAutoHeartTextMessage(
                ImeService.editorPackageName, isAutoSend(), stageId, null, style
            )
            ChatCompletionsParams(
                sug_id = stageId,
                client_persona_id = history.persona_key,
                action = ChatAction.reply,
                gender = history.gender,
                birthday = history.birthday,
                messages = history.messages,
                style_option = style
            )
        }
        runRequest(null)
    }

    /** Replies to the chat on a screenshot file. */
    fun analyzeScreenshot(stageId: String, file: File) {
        lastRequest = { style ->
            BitmapFactory.decodeFile(file.path)?.let { bitmap ->
                val prefix = if (file.extension.equals("png", true)) "data:image/png;base64" else "data:image/jpeg;base64"
                // If the file cannot be decoded, the builder returns null, and runRequest shows
                // that as an error.
                ChatCompletionsHelper.getImageMessage(stageId, bitmap, ChatAction.reply, ChatRole.user, prefix)
                    .copy(style_option = style)
            }
        }
        runRequest(null)
    }

    private fun runRequest(style: StyleOption?) {
        val request = lastRequest ?: return
        // Only one request runs at a time; the older one is cancelled so its answer cannot
        // overwrite a newer one.
        job?.cancel()
        showLoading()
        job = Data.scope.launch {
            try {
                // Building runs on the IO dispatcher because it may decode a bitmap or read the
                // chat history.
                val params = withContext(Dispatchers.IO) { request(style) }
                if (params == null) {
                    showError()
                    return@launch
                }
                val response = getApiService().postChatCompletions(params)
                // The count goes up only after a response arrives; a failed request never reaches
                // this line.
                incrementFreeTrialCount()
                items = response.data.items.toMutableList()
                resultAdapter.setItems(items)
                optimizeAdapter.setOptions(response.data.style_options)
                showResult()
            } catch (e: Exception) {
                // A cancelled job shows nothing, so a replaced or cleared request does not switch
                // the view to the error state.
                if (e !is kotlinx.coroutines.CancellationException) showError()
            }
        }
    }

    private fun showLoading() {
        binding.gpResult.visibility = GONE
        binding.gpError.visibility = GONE
        binding.anim.visibility = VISIBLE
        binding.tvAnim.visibility = VISIBLE
        binding.anim.playAnimation()
    }

    private fun showResult() {
        binding.anim.cancelAnimation()
        binding.anim.visibility = GONE
        binding.tvAnim.visibility = GONE
        binding.gpError.visibility = GONE
        binding.gpResult.visibility = VISIBLE
    }

    private fun showError() {
        binding.anim.cancelAnimation()
        binding.anim.visibility = GONE
        binding.tvAnim.visibility = GONE
        binding.gpResult.visibility = GONE
        binding.gpError.visibility = VISIBLE
    }

    /** Repeats the last request. */
    fun refresh() {
        // Retry reruns the stored builder without a style, so a chip style chosen earlier is not
        // repeated. With no builder it does nothing.
        runRequest(null)
    }

    /**
     * Leaves no builder for retry or chips, and empties the list and the chips.
     */
    fun clear() {
        job?.cancel()
        job = null
        lastRequest = null
        items = mutableListOf()
        resultAdapter.setItems(items)
        optimizeAdapter.setOptions(emptyList())
        binding.anim.cancelAnimation()
    }

    companion object {
        private const val KEY_AUTO_SEND = "key_auto_social_auto_send"
    }
}
