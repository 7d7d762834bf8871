/*
 * Shows one emotion's memes in a 4-column grid and loads more when the grid is scrolled to its
 * end. bind either shows the cached items, or clears the grid and fetches page 1. Each answer
 * becomes the new cache, so the next page number and hasMore always come from the last answer.
 * recycle cancels the pending fetch and drops the callback before the view is reused.
 */
package com.pridador.smartkeyboard.ui.keyboard.meme

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.entity.MemeSearchItemBean
import com.pridador.smartkeyboard.entity.MemeSearchResultCacheBean
import kotlinx.coroutines.Job

/**
 * One page of the meme tab: the memes of one emotion, 4 a row, loaded 20 at a time through
 * [MemeData.searchMeme] (the first page from the cache when there is one). A tap sends the meme.
 */
class CategoryMemePageView(context: Context) : FrameLayout(context) {
    private val recyclerView: RecyclerView
    private var emotion = ""
    private var cache: MemeSearchResultCacheBean? = null
    private var shownCallback: ((String, MemeSearchItemBean) -> Any)? = null
    private var job: Job? = null
    private val adapter = MemeGridAdapter(
        onShown = { meme -> shownCallback?.invoke(emotion, meme) },
        onClick = { meme -> MemeSendUtils.sendMemeDirect(context, meme) }
    )

    init {
        inflate(context, R.layout.item_meme_page_view, this)
        recyclerView = findViewById(R.id.rv_meme_page)
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = adapter
        recyclerView.onScrolledToEnd {
            val current = cache
            // Pages on only when the last answer said there is more and no fetch for this emotion
            // is running, so reaching the end twice does not start the same page twice.
            if (current != null && current.hasMore && !MemeData.isEmotionInProgress(emotion)) {
                load(current.pn + 1)
            }
        }
    }

    fun bind(emotion: String, cache: MemeSearchResultCacheBean?, callback: (String, MemeSearchItemBean) -> Any) {
        this.emotion = emotion
        this.cache = cache
        this.shownCallback = callback
        if (cache != null && cache.allItems.isNotEmpty()) {
            adapter.setItems(cache.allItems)
        } else {
            adapter.clear()
            load(1)
        }
    }

    private fun load(pn: Int) {
        // The recommended tab is the search without an emotion.
        val requestEmotion = if (emotion == MemeData.defaultEmotion) "" else emotion
        // The grid is replaced with the result's allItems, and the result becomes the cache whose
        // pn and hasMore drive the next scroll to the end.
        job = MemeData.searchMeme(requestEmotion, pn) { result ->
            cache = result
            adapter.setItems(result.allItems)
        }
    }

    fun recycle() {
        job?.cancel()
        job = null
        shownCallback = null
        adapter.clear()
    }
}
