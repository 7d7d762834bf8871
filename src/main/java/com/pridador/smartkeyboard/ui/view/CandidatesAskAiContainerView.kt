/*
 * A keyboard panel that sends the user's text to an AI generation client and shows a loading
 * animation, an ask answer, a polish result or a failure view. show stores the input view and
 * text, makes the panel visible and calls generate. generate cancels earlier work, builds request
 * params and collects the client's flow on Data.scope. Each result picks one display state through
 * the show helpers, which all set the same five child views. hide and resetGeneration cancel work
 * and clear both result views, and the null aiJob they leave makes late results get dropped.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.KeyboardCandidatesAskAiContainerBinding
import com.pridador.smartkeyboard.entity.AiGenerationRequestParamsBean
import com.pridador.smartkeyboard.entity.AiGenerationResult
import com.pridador.smartkeyboard.entity.UserMsgBean
import com.pridador.smartkeyboard.entity.UserMsgContentBean
import com.pridador.smartkeyboard.net.AskAiGenerationClient
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.incrementFreeTrialCount
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CandidatesAskAiContainerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    var binding: KeyboardCandidatesAskAiContainerBinding
    private var inputContent: String? = null
    private var inputView: InputView? = null

    private var askAiClient = AskAiGenerationClient()
    private var aiJob: Job? = null

    init {
        View.inflate(context, R.layout.keyboard_candidates_ask_ai_container, this)
        binding = KeyboardCandidatesAskAiContainerBinding.bind(this)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Retry reruns generation with the text last passed to show; before show has run,
        // inputContent is null and the tap does nothing.
        ClickUtils.applySingleDebouncing(binding.failTry) {
            inputContent?.also { content ->
                generate(content)
            }
        }

        ClickUtils.applySingleDebouncing(binding.ivBack) {
            inputView?.hideAskAi()
        }
    }

    fun resetGeneration() {
        binding.loading.cancelAnimation()
        // Nulling aiJob, not just cancelling it, is what the guard inside collect checks to
        // discard results that still arrive.
        aiJob?.cancel()
        aiJob = null
        binding.askAiPolishResult.clear()
        binding.askAiAskResult.clearResult()
        askAiClient.cancel()
    }

    fun generate(content: String) {
        showLoading()
        // The previous job and client request are cancelled first so an older flow stops updating
        // the same views.
        aiJob?.cancel()
        val requestParams: AiGenerationRequestParamsBean = buildRequestParams(content)
        askAiClient.cancel()
        aiJob = Data.scope.launch {
            askAiClient.generate(requestParams)
                .catch {
                    it.printStackTrace()
                    showFailResult()
                }.collect { result ->
                    // Results arriving after the generation was reset are ignored
                    if (aiJob == null) {
                        return@collect
                    }
                    // Only the ask and polish types count against the free trial, and the count
                    // rises before the result is drawn.
                    if (result.type == AiGenerationResult.TYPE_ASK) {
                        incrementFreeTrialCount()
                        showAskResult()
                        inputView?.also {
                            binding.askAiAskResult.show(it, content, result.response!!, askAiClient)
                        }
                    } else if (result.type == AiGenerationResult.TYPE_POLISH) {
                        incrementFreeTrialCount()
                        showPolishResult()
                        inputView?.also {vi ->
                            result.resultData?.also {
                                binding.askAiPolishResult.startPolish(vi, content, it)
                            }
                        }
                    } else {
                        showFailResult()
                    }
                }
        }
    }

    fun buildRequestParams(value: String): AiGenerationRequestParamsBean {
        val userMsg = UserMsgBean(
            msgContent = mutableListOf(
                UserMsgContentBean(
                    text = value
                )
            )
        )
        // The stored session id is reused to continue the last conversation; an empty value, which
        // is also the default, is sent as null, while a stored "abc" is sent unchanged.
        val lastSessionId = MMKvUtils.getString("lastSessionId", "")
        return if (lastSessionId.isEmpty()) {
            AiGenerationRequestParamsBean(null, userMsg)
        } else {
            AiGenerationRequestParamsBean(lastSessionId, userMsg)
        }
    }

    fun hide() {
        // The visibility check only skips a redundant set; resetGeneration runs even when the
        // panel is already hidden.
        if (visibility == VISIBLE) {
            visibility = GONE
        }
        resetGeneration()
    }

    fun show(inputView: InputView, inputContent: String) {
        this.inputView = inputView
        this.inputContent = inputContent
        visibility = VISIBLE
        generate(inputContent)
    }

    /**
     * The title bar shows only while loading or on failure, and the loading animation is stopped
     * in every state except loading.
     */
    private fun showAskResult() {
        binding.askAiPolishResult.visibility = GONE
        binding.askAiAskResult.visibility = VISIBLE
        binding.gpTitleBar.visibility = GONE
        binding.failView.visibility = GONE
        binding.loading.visibility = GONE
        binding.loading.cancelAnimation()
    }

    private fun showFailResult() {
        binding.askAiPolishResult.visibility = GONE
        binding.askAiAskResult.visibility = GONE
        binding.gpTitleBar.visibility = VISIBLE
        binding.failView.visibility = VISIBLE
        binding.loading.visibility = GONE
        binding.loading.cancelAnimation()
    }

    private fun showLoading() {
        binding.askAiPolishResult.visibility = GONE
        binding.askAiAskResult.visibility = GONE
        binding.failView.visibility = GONE
        binding.gpTitleBar.visibility = VISIBLE
        binding.loading.visibility = VISIBLE
        binding.loading.playAnimation()
    }

    private fun showPolishResult() {
        binding.askAiPolishResult.visibility = VISIBLE
        binding.askAiAskResult.visibility = GONE
        binding.gpTitleBar.visibility = GONE
        binding.failView.visibility = GONE
        binding.loading.visibility = GONE
        binding.loading.cancelAnimation()
    }
}
