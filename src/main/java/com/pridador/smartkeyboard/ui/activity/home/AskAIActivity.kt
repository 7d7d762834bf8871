/*
 * A chat screen where each sent message becomes a Chat row. A coroutine collects
 * AskAiGenerationClient.generate for that row. A streamed answer is read on an IO thread, which
 * appends text to the row and triggers a UI refresh on each event. A polish answer is set in one
 * step. After the flow ends the row is marked done and redrawn. Each new send cancels the request
 * before it, so only the latest row keeps streaming.
 */
package com.pridador.smartkeyboard.ui.activity.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityAskAiBinding
import com.pridador.smartkeyboard.databinding.ItemAskAiBinding
import com.pridador.smartkeyboard.entity.AiGenerationRequestParamsBean
import com.pridador.smartkeyboard.entity.AiGenerationResult
import com.pridador.smartkeyboard.entity.SourceEvent
import com.pridador.smartkeyboard.entity.UserMsgBean
import com.pridador.smartkeyboard.entity.UserMsgContentBean
import com.pridador.smartkeyboard.net.AskAiGenerationClient
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.tools.base.BaseActivity
import com.tools.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/**
 * Ask the AI: each message is posted through AskAiGenerationClient, as the keyboard's ask-AI panel
 * does. A question's answer streams into the last row ("start" stores the session id under
 * "lastSessionId", "delta" appends text); any other text gets the polished versions. An answer
 * that ends empty (a failure) shows ask_ai_failed.
 */
class AskAIActivity : BaseActivity<ActivityAskAiBinding, BaseViewModel>() {

    /**
     * answer is written on the IO reading thread and read in onBindViewHolder on the main thread,
     * so it is volatile. done is only set on the main thread.
     */
    class Chat(val question: String, @Volatile var answer: String = "", var done: Boolean = false)

    /**
     * The adapter reads this list directly, and rows are found again by indexOf, so chats are only
     * ever appended.
     */
    val chats = mutableListOf<Chat>()
    private val adapter = ChatAdapter()
    private val askAiClient = AskAiGenerationClient()

    override fun getLayoutId(): Int = R.layout.activity_ask_ai

    override fun getVariableId(): Int? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = adapter
        // The refresh layout wraps the list but pull-to-refresh has no use here.
        binding.srlLayout.isEnabled = false
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.ivClose.setOnClickListener { finish() }
        binding.ivSend.setOnClickListener { send(binding.etInput.text.toString().trim()) }
    }

    fun send(question: String) {
        if (question.isEmpty()) return
        binding.etInput.setText("")
        val chat = Chat(question)
        chats.add(chat)
        // The new row first shows the thinking state, since its answer is empty and it is not
        // done.
        adapter.notifyItemInserted(chats.size - 1)
        binding.rvContent.scrollToPosition(chats.size - 1)
        // Cancelling the previous call makes its blocking read fail with an IOException.
        // attachEventSource then returns, and that row is finished with whatever text it got, or
        // ask_ai_failed if it got none.
        askAiClient.cancel()
        // An empty stored id becomes null, so the first question goes without a session and a
        // "start" event then stores one.
        val params = AiGenerationRequestParamsBean(
            MMKvUtils.getString("lastSessionId", "").ifEmpty { null },
            UserMsgBean(msgContent = mutableListOf(UserMsgContentBean(text = question)))
        )
        lifecycleScope.launch {
            // catch only prints the error, so after an HTTP failure or cancellation the flow still
            // completes and the lines after collect mark the row done.
            askAiClient.generate(params).catch { it.printStackTrace() }.collect { result ->
                if (result.type == AiGenerationResult.TYPE_ASK) {
                    // attachEventSource blocks until the stream ends, so it runs on IO. Collect,
                    // and the done marking after it, wait for the full answer.
                    withContext(Dispatchers.IO) { askAiClient.attachEventSource(result.response!!, streamInto(chat)) }
                } else {
                    // Polished versions are joined with a blank line between them. A null result
                    // or no items leaves the answer empty, which then shows as a failure.
                    chat.answer = result.resultData?.items.orEmpty().joinToString("\n\n") { it.message.content }
                }
            }
            // Runs after collection, so a row is done only once every event has been read or the
            // request failed.
            chat.done = true
            if (chat.answer.isEmpty()) chat.answer = getString(R.string.ask_ai_failed)
            // indexOf finds the row's current position, since chats may have grown while the
            // answer was loading.
            adapter.notifyItemChanged(chats.indexOf(chat))
        }
    }

    private fun streamInto(chat: Chat) = object : EventSourceListener() {
        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
            // Data that is not valid JSON, or has another status, changes nothing but still
            // triggers the refresh below.
            val event = runCatching { GsonUtils.fromJson(data, SourceEvent::class.java) }.getOrNull()
            when (event?.status) { // on the reading thread, so the whole answer is in when the stream ends
                "start" -> event.id?.let { MMKvUtils.putString("lastSessionId", it) }
                "delta" -> chat.answer += event.content ?: ""
            }
            // Adapter notifications must happen on the main thread. This callback runs on the IO
            // reading thread.
            runOnUiThread { adapter.notifyItemChanged(chats.indexOf(chat)) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends any stream still being read, which frees the IO thread blocked in
        // attachEventSource.
        askAiClient.cancel()
    }

    /**
     * An inner class, so it reads the activity's chats list directly.
     */
    inner class ChatAdapter : RecyclerView.Adapter<ChatAdapter.Holder>() {
        inner class Holder(val binding: ItemAskAiBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemAskAiBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = chats.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val chat = chats[position]
            holder.binding.tvUserSend.text = chat.question
            holder.binding.tvAiSend.text = chat.answer
            // "Thinking" shows only before any text arrives and while the request is still
            // running.
            holder.binding.tvThinking.visibility = if (chat.answer.isEmpty() && !chat.done) View.VISIBLE else View.GONE
            holder.binding.llAiSend.visibility = if (chat.answer.isEmpty()) View.GONE else View.VISIBLE
            // Copy is offered only for a finished row with text, which includes the ask_ai_failed
            // message.
            holder.binding.rlOperate.visibility = if (chat.done && chat.answer.isNotEmpty()) View.VISIBLE else View.GONE
            // The listener is set again on each bind, so it copies the answer of the row now
            // bound, not of an earlier row this holder showed.
            holder.binding.ivCopy.setOnClickListener {
                ClipboardUtils.copyText(chat.answer)
                PridadorToaster.show(R.string.copy_success)
            }
        }
    }
}
