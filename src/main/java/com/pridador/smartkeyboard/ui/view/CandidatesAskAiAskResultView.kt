/*
 * Shows a streamed AI answer inside the keyboard candidates area and lets the user copy it or
 * continue in a full-screen activity. show stores the InputView and prompt, empties the buffer and
 * hands the HTTP response to renderContent, which attaches a server-sent-events listener through
 * AskAiGenerationClient. Each event is parsed into a SourceEvent: "start" records the session id,
 * "delta" appends text and re-renders Markdown on the main thread, and "completed" saves the text
 * and id to MMKV, renders with table support and reveals the follow-up link. contentBuilder is the
 * state shared by rendering, saving and long-press copy, so it is emptied before each new stream.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.KeyboardCandidatesAskAiAskResultBinding
import com.pridador.smartkeyboard.entity.SourceEvent
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.net.AskAiGenerationClient
import com.pridador.smartkeyboard.ui.activity.home.AskAIActivity
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.clipboardManager
import io.noties.markwon.Markwon
import io.noties.markwon.ext.tables.TablePlugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

class CandidatesAskAiAskResultView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Set by the "start" event, saved on "completed" (as an empty string if still null) and reset
     * to null by clearResult.
     */
    var lastSessionId: String? = null
    /**
     * True from showToast until the hide runnable runs, so a repeated toast can cancel the pending
     * hide.
     */
    private var toastShowing = false

    private var inputView: InputView? = null
    private var inputContent: String? = null
    /**
     * Gathers the streamed deltas. StringBuffer synchronizes each append and toString, since the
     * event callback appends while main-thread coroutines read it.
     */
    private val contentBuilder = StringBuffer()
    private val mainHandler = Handler(Looper.getMainLooper())
    val runnableHideToast = Runnable {
        binding.toastView.visibility = View.GONE
        toastShowing = false
    }

    var binding: KeyboardCandidatesAskAiAskResultBinding
    /**
     * Plain renderer, used while streaming and on failure. The table-enabled one below renders
     * only the finished answer.
     */
    val markwon = Markwon.create(context)
    val markwonWithTable = Markwon.builder(context)
        .usePlugin(TablePlugin.create(context))
        .build()

    init {
        inflate(context, R.layout.keyboard_candidates_ask_ai_ask_result, this)
        binding = KeyboardCandidatesAskAiAskResultBinding.bind(this)
        bindClickListeners()

    }

    /**
     * Each button is debounced so a tap fires once, reports its event name, then hides the panel
     * through inputView. That is null until show runs, so earlier taps only report.
     */
    private fun bindClickListeners() {
        ClickUtils.applySingleDebouncing(binding.ivBack) {
            ReportManager.reportEvent("keyboard_askAI_close")
            inputView?.hideAskAi()
        }
        ClickUtils.applySingleDebouncing(binding.llAskContinue) {
            ReportManager.reportEvent("keyboard_askAI_upper_continue")
            inputView?.hideAskAi()
            openAskAiActivity()
        }
        ClickUtils.applySingleDebouncing(binding.llAiAskToGetDeep) {
            ReportManager.reportEvent("keyboard_askAI_bottom_continue")
            inputView?.hideAskAi()
            openAskAiActivity()
        }

        // Copies the raw Markdown source, not the rendered text. Returns false when empty, so the
        // long press is not consumed.
        binding.aiResult.setOnLongClickListener {
            if (contentBuilder.isNotEmpty()) {
                clipboardManager(context).text = contentBuilder.toString()
                showToast("复制成功")
                true
            } else {
                false
            }
        }
    }

    /**
     * Resets the view, buffer and session id, but leaves inputView set and does not stop a running
     * stream.
     */
    fun clearResult() {
        binding.llAiAskToGetDeep.visibility = GONE;
        binding.aiResultScroll.fullScroll(View.FOCUS_UP)
        binding.aiResult.text = ""
        lastSessionId = null
        contentBuilder.setLength(0)
    }

    fun openAskAiActivity() {
        val intent = Intent().apply {
            setClass(context, AskAIActivity::class.java)
            // NEW_TASK lets startActivity work from a context that is not an Activity.
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun renderContent(response: Response, askAiGenerationClient: AskAiGenerationClient) {
        // Attaching runs on Default. The callbacks touch views only through Main coroutines.
        Data.scope.launch(Dispatchers.Default) {
            askAiGenerationClient.attachEventSource(response, object : EventSourceListener() {
                override fun onClosed(eventSource: EventSource) {
                    super.onClosed(eventSource)
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    // Any status other than the three below is ignored.
                    val message = GsonUtils.fromJson(data, SourceEvent::class.java)
                    when (message.status) {
                        "start" -> {
                            lastSessionId = message.id
                        }

                        "delta" -> {
                            contentBuilder.append(message.content ?: "")
                            // Each delta re-renders the whole buffer, so the work grows with the
                            // answer's length. The scroll is posted so it runs after the new text
                            // is laid out.
                            Data.scope.launch(Dispatchers.Main)
                            {
                                markwon.setMarkdown(binding.aiResult, contentBuilder.toString())
                                post {
                                    binding.aiResultScroll.fullScroll(View.FOCUS_DOWN)
                                }
                            }
                        }

                        "completed" -> {
                            val content = contentBuilder.toString()

                            // The stored text and id are saved before rendering starts.
                            MMKvUtils.putString("lastSessionMessage", content)
                            MMKvUtils.putString("lastSessionId", lastSessionId ?: "")
                            Data.scope.launch(Dispatchers.Main) {
                                markwonWithTable.setMarkdown(binding.aiResult, contentBuilder.toString())
                                // The pauses give layout time before scrolling. The second scroll
                                // follows the link becoming visible, about 150 ms after the final
                                // render, so the link comes into view.
                                delay(100)
                                post { binding.aiResultScroll.fullScroll(View.FOCUS_DOWN) }
                                delay(50)
                                binding.llAiAskToGetDeep.visibility = View.VISIBLE
                                post { binding.aiResultScroll.fullScroll(View.FOCUS_DOWN) }
                            }
                        }
                    }

                }

                override fun onFailure(
                    eventSource: EventSource,
                    t: Throwable?,
                    response: Response?
                ) {
                    super.onFailure(eventSource, t, response)
                    // The stream broke off: the answer so far, then the failure text.
                    Data.scope.launch(Dispatchers.Main) {
                        // The StringBuffer is turned into text by the template, so a partial
                        // answer stays visible above the failure text.
                        markwon.setMarkdown(binding.aiResult, "$contentBuilder\n\n${context.getString(R.string.ask_ai_failed)}")
                    }
                }

                override fun onOpen(eventSource: EventSource, response: Response) {
                    super.onOpen(eventSource, response)
                    Data.scope.launch(Dispatchers.Main)
                    {
                        // Placeholder until the first delta replaces it.
                        binding.aiResult.text = "结果生成中..."
                    }
                }

            })
        }
    }

    fun show(
        inputView: InputView,
        inputContent: String,
        response: Response,
        askAiGenerationClient: AskAiGenerationClient
    ) {
        this.inputView = inputView
        this.inputContent = inputContent
        // Kept hidden until the "completed" event shows it.
        binding.llAiAskToGetDeep.visibility = GONE
        contentBuilder.setLength(0) // 清空之前的内容
        renderContent(response, askAiGenerationClient)
    }


    /**
     * For example, copying twice one second apart cancels the first hide. The toast then
     * disappears 2000 ms after the second copy, three seconds after the first.
     */
    private fun showToast(message: String) {
        // 如果已经在显示，先取消旧的隐藏任务
        if (toastShowing) {
            mainHandler.removeCallbacks(runnableHideToast)
        }

        toastShowing = true
        binding.toastText.text = message
        binding.toastView.visibility = View.VISIBLE

        mainHandler.postDelayed(runnableHideToast, 2000)
    }

}
