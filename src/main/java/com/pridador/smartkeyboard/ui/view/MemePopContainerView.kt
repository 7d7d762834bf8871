/*
 * Keeps a horizontal meme row in step with the typed text. search trims the text, stores it as the
 * current query and asks MemeData for page 1. A result is applied only if the query has not
 * changed since its request, and an empty result hides the row. Scrolling to the right end asks
 * for the next page, but only while the stored pop result matches the query, reports more, and no
 * pop request is running. hide cancels the pending request and clears the adapter; it runs on an
 * empty query, when the pop switch is off, after a meme is sent, and when the switch listener
 * reports disabled.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridador.smartkeyboard.databinding.KeyboardMemePopBinding
import com.pridador.smartkeyboard.entity.MemeSearchItemBean
import com.pridador.smartkeyboard.ui.keyboard.meme.IMemePopSwitchStatusChange
import com.pridador.smartkeyboard.ui.keyboard.meme.MemeData
import com.pridador.smartkeyboard.ui.keyboard.meme.MemeEventUtils
import com.pridador.smartkeyboard.ui.keyboard.meme.MemeGridAdapter
import com.pridador.smartkeyboard.ui.keyboard.meme.MemeManager
import com.pridador.smartkeyboard.ui.keyboard.meme.MemeSendUtils
import kotlinx.coroutines.Job

/**
 * The meme suggestions over the candidates bar for the text being typed: a row from
 * [MemeData.searchMemePopByQuery], paged 10 at a time; hidden while the pop switch is off or
 * nothing matches. The switch container turns the suggestions off.
 */
class MemePopContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding: KeyboardMemePopBinding = KeyboardMemePopBinding.inflate(android.view.LayoutInflater.from(context), this, true)
    /**
     * This is the trimmed text of the latest search; request callbacks compare against it to drop
     * results for older text.
     */
    private var query = ""
    /**
     * Holds the Job of the latest call to request; search and hide cancel it.
     */
    private var job: Job? = null
    private val adapter = MemeGridAdapter(
        onShown = { meme -> MemeEventUtils.reportMeme(meme) },
        onClick = { meme -> send(meme) }
    )

    init {
        binding.memePopRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.memePopRecyclerView.adapter = adapter
        binding.memePopRecyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                val result = MemeData.popSearchResult
                // canScrollHorizontally(1) is false once the row cannot move further right. The
                // other checks keep a page from being requested for an old query, past the last
                // page, or while another request runs.
                if (!recyclerView.canScrollHorizontally(1) && result != null && result.query == query &&
                    result.hasMore && !MemeData.isPopInProgress()
                ) {
                    // pn is the last page loaded, so after page 1 this asks for page 2.
                    request(result.pn + 1)
                }
            }
        })
        binding.memePopSwitchContainer.setOnClickListener { MemeManager.togglePopSwitch() }
        // Only the off state is handled here; after the switch is turned on, suggestions appear
        // with the next search.
        MemeManager.addStatusListener(object : IMemePopSwitchStatusChange {
            override fun onStatusChanged(isEnable: Boolean) {
                if (!isEnable) hide()
            }
        })
        // The row starts hidden; only a non-empty accepted result makes it visible.
        visibility = View.GONE
    }

    /** Looks up suggestions for [text]; an empty text or a switched-off pop hides the row. */
    fun search(text: String) {
        job?.cancel()
        query = text.trim()
        if (query.isEmpty() || !MemeManager.readPopSwitch()) {
            hide()
            return
        }
        request(1)
    }

    private fun request(pn: Int) {
        val requested = query
        // requested is captured before the call so the callback can tell whether a newer search
        // has replaced query in the meantime.
        job = MemeData.searchMemePopByQuery(requested, pn) { result ->
            if (requested != query) return@searchMemePopByQuery Unit
            if (result.allItems.isEmpty()) {
                hide()
            } else {
                // Each accepted result replaces the adapter's items with result.allItems.
                adapter.setItems(result.allItems)
                visibility = View.VISIBLE
            }
        }
    }

    private fun send(meme: MemeSearchItemBean) {
        MemeSendUtils.sendMemeDirect(context, meme)
        // Hiding after a send keeps the row closed until the next search brings new suggestions.
        hide()
    }

    fun hide() {
        job?.cancel()
        job = null
        adapter.clear()
        visibility = View.GONE
    }
}
