/*
 * Shows an AI polish result panel inside the keyboard, with rewritten text items in one list and
 * style options in another. startPolish stores the InputView and the input text, then fills both
 * lists from an existing generation result without any network call. Picking a style or tapping
 * refresh builds a polish request from the stored text. doPolishRequest shows the loading
 * animation, remembers the params for retry, and hands the call to launchPolishRequest. On success
 * both lists are refilled, and a thrown error shows the fail view; clear cancels any pending
 * request and empties both lists.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.CandidatesAskAiOptimizeAdapter
import com.pridador.smartkeyboard.adapter.CandidatesAskAiPolishAdapter
import com.pridador.smartkeyboard.databinding.KeyboardCandidatesAskAiPolishResultBinding
import com.pridador.smartkeyboard.entity.AiGenerationResultBean
import com.pridador.smartkeyboard.entity.ChatAction
import com.pridador.smartkeyboard.entity.ChatCompletionsHelper
import com.pridador.smartkeyboard.entity.ChatCompletionsParams
import com.pridador.smartkeyboard.entity.ChatResultBean
import com.pridador.smartkeyboard.entity.Item
import com.pridador.smartkeyboard.entity.StyleOption
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.net.getApiService
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.checkFreeTrial
import com.pridador.smartkeyboard.utils.incrementFreeTrialCount
import com.tools.base.ext.dpToPxInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class CandidatesAskAiPolishResultView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    var binding: KeyboardCandidatesAskAiPolishResultBinding

    private var inputView: InputView? = null
    private var inputText: String? = null
    /**
     * The one pending request: each new launch cancels the previous job, and clear cancels it and
     * sets it to null.
     */
    private var requestJob: Job? = null
    /**
     * Set just before each request so the retry button can resend it; null before the first
     * request and after clear, so retry then does nothing.
     */
    private var lastParams: ChatCompletionsParams? = null
    /**
     * Both adapters are created lazily by their getters and reused after that.
     */
    private var polishAdapter: CandidatesAskAiPolishAdapter? = null
    private var optimizeAdapter: CandidatesAskAiOptimizeAdapter? = null
    private var generationResult: AiGenerationResultBean? = null

    init {
        inflate(context,R.layout.keyboard_candidates_ask_ai_polish_result, this)
        binding = KeyboardCandidatesAskAiPolishResultBinding.bind(this)
        // Runs after binding is assigned, because every listener reaches views through it.
        initListeners()
    }

    private fun initListeners() {
        ClickUtils.applySingleDebouncing(binding.ivBack) {
            inputView?.hideAskAi()
        }
        ClickUtils.applySingleDebouncing(binding.failTry) {
            // Retry resends the same params and skips the free-trial check that refresh performs.
            lastParams?.let { doPolishRequest(it) }
        }
        ClickUtils.applySingleDebouncing(binding.ivRef) {
            // When a charge is needed the pay dialog opens and no request is sent.
            checkFreeTrial { isNeedCharge ->
                if (isNeedCharge) {
                    inputView?.showPayDialog()
                } else {
                    polishDefault()
                }
            }
        }
    }

    /**
     * Each state method shows exactly one of the fail view, the result group or the loading view,
     * and starts or stops the animation to match.
     */
    private fun showFailState() {
        binding.run {
            failView.setVisibility(View.VISIBLE)
            gpResult.setVisibility(View.GONE)
            loading.setVisibility(View.GONE)
            loading.cancelAnimation()
        }
    }

    private fun showResultState() {
        binding.run {
            failView.setVisibility(View.GONE)
            gpResult.setVisibility(View.VISIBLE)
            loading.setVisibility(View.GONE)
            loading.cancelAnimation()
        }
    }

    private fun showLoadingState() {
        binding.run {
            failView.setVisibility(View.GONE)
            gpResult.setVisibility(View.GONE)
            loading.setVisibility(View.VISIBLE)
            loading.playAnimation()
        }
    }

    private fun getOptimizeAdapter(): CandidatesAskAiOptimizeAdapter {
        // Built on first use and cached by the apply block. The view callback pads each style
        // button to centre it within a third of the keyboard width minus 80dp. For example, at 3px
        // per dp a 1080px keyboard gives 840px, so columns are 280px, and (280 - 159) / 2 = 60px
        // padding on each side.
        return optimizeAdapter ?: CandidatesAskAiOptimizeAdapter(
            getContext(),
            object : CandidatesAskAiOptimizeAdapter.OnOptimizeClickListener {
                override fun onOptionSelected(bean: StyleOption) {
                    polishWithStyle(bean)
                }
            },
            object : CandidatesAskAiOptimizeAdapter.OnOptimizeViewModifyListener {
                override fun onOptimizeViewReady(optimizeView: View) {
                    val parentWidth = inputView?.getWidth() ?: 0
                    // A width of 0, either before layout or with no InputView, leaves the padding
                    // unchanged.
                    if (parentWidth > 0) {
                        // 按键盘宽度计算三列风格按钮的左右内边距
                        val viewWidth = parentWidth - dpToPxInt(80)
                        val columnWidth = viewWidth / 3
                        val sidePadding =
                            (columnWidth - dpToPxInt(53)) / 2
                        // The padding is applied only when it exceeds 10dp; otherwise the layout's
                        // own padding stays.
                        if (sidePadding > dpToPxInt(10)) {
                            optimizeView.setPadding(
                                sidePadding, optimizeView.paddingTop,
                                sidePadding, optimizeView.paddingBottom
                            )
                        }
                    }
                }
            }
        ).apply { optimizeAdapter = this }
    }

    private fun getPolishAdapter(): CandidatesAskAiPolishAdapter {
        return polishAdapter ?: CandidatesAskAiPolishAdapter(getContext(), object : CandidatesAskAiPolishAdapter.OnPolishClickListener {
            override fun onPolishSelected(text: String, pos: Int) {
                // The text is committed before the panel closes and the input is reset, so the
                // chosen text reaches the editor first.
                inputView?.commitContent(text, true)
                inputView?.hideAskAi()
                inputView?.resetInput()
                inputView?.setAiFunctionVisible(false)
            }
        }).apply { polishAdapter = this }
    }

    fun clear() {
        polishAdapter?.clearSelection()
        polishAdapter?.setItems(ArrayList())
        optimizeAdapter?.setOptions(ArrayList())
        // Nulling the job also makes the collect guard drop a response that arrives late, so it
        // neither updates the lists nor counts a trial.
        requestJob?.cancel()
        requestJob = null
        lastParams = null
        generationResult = null
    }

    private fun doPolishRequest(params: ChatCompletionsParams) {
        // lastParams is stored even if the request later fails, which is what lets the fail view's
        // retry resend it.
        showLoadingState()
        lastParams = params
        launchPolishRequest(
            requestFlow = {
                flow {
                    emit(getApiService().postChatCompletions(params))
                }
            },
            onSuccess = { resp ->
                showResultState()
                updateOptimizeList(resp.data.style_options ?: ArrayList())
                updatePolishList(resp.data.items ?: ArrayList())
            }
        )
    }

    private fun polishWithStyle(styleOption: StyleOption?) {
        // Returns without a request until startPolish has supplied the text.
        val inputText = inputText ?: return
        val params = ChatCompletionsHelper.getTextMessage("", inputText, ChatAction.polish, null, styleOption)
        doPolishRequest(params)
    }

    fun polishDefault() {
        val inputText = inputText ?: return
        val params = ChatCompletionsHelper.getTextMessage("", inputText, ChatAction.polish, null)
        doPolishRequest(params)
    }

    private fun launchPolishRequest(
        requestFlow: () -> Flow<ApiResponse<ChatResultBean>>,
        onSuccess: suspend (ApiResponse<ChatResultBean>) -> Unit
    ) {
        // Cancelling first means only the newest request can update the panel.
        requestJob?.cancel()
        requestJob = Data.scope.launch {
            requestFlow()
                .catch { showFailState() }
                .collect { resp ->
                    if (requestJob != null) {
                        // The free-trial count goes up once for each successful response, before
                        // the lists change.
                        incrementFreeTrialCount()
                        onSuccess(resp)
                    }
                }
        }
    }

    private fun updatePolishList(items: List<Item>) {
        val adapter = getPolishAdapter()
        // The adapter is attached only on the first update; later calls just replace its items.
        if (binding.resultList.getAdapter() == null) {
            binding.resultList.setAdapter(adapter)
        }
        adapter.setItems(items)
    }

    private fun updateOptimizeList(styleOptions: List<StyleOption>) {
        val adapter = getOptimizeAdapter()
        if (binding.rvRecommend.adapter == null) {
            binding.rvRecommend.adapter = adapter
        }
        adapter.setOptions(styleOptions)
    }

    fun startPolish(
        inputView: InputView,
        inputContent: String,
        aiGenerationResultBean: AiGenerationResultBean
    ) {
        this.inputView = inputView
        this.inputText = inputContent
        this.generationResult = aiGenerationResultBean
        // Starts in the result state because the data is already present; null lists become empty
        // ones.
        showResultState()
        updateOptimizeList(aiGenerationResultBean.style_options ?: ArrayList())
        updatePolishList(aiGenerationResultBean.items ?: ArrayList())
    }
}
