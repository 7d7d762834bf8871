/*
 * Drives the meme search grid. search clears everything, shows the searching indicator and asks
 * for page 1, and scrolling to the end asks for the next page of the same query. Every answer
 * replaces the grid with its items and shows the no-result group when they are empty. A failed
 * first page shows that group too, while a failed later page leaves the grid as it is.
 */
package com.pridador.smartkeyboard.ui.keyboard.meme

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.pridador.smartkeyboard.ui.view.MemeContainerView
import kotlinx.coroutines.Job

/**
 * The search result of the meme keyboard: a grid in recyclerViewSearchResult, paged through
 * [MemeData.searchMemeByQuery]; "searching" shows while the first page loads and
 * gpSearchNoResult when nothing is found.
 */
class MemeSearchResultRender(val mMemeContainerView: MemeContainerView) {
    private var query = ""
    private var job: Job? = null
    private val adapter = MemeGridAdapter(
        onShown = { meme -> MemeEventUtils.reportMeme(meme) },
        onClick = { meme -> MemeSendUtils.sendMemeDirect(mMemeContainerView.context, meme) }
    )

    fun init() {
        val list = mMemeContainerView.binding.recyclerViewSearchResult
        list.layoutManager = GridLayoutManager(mMemeContainerView.context, 4)
        list.adapter = adapter
        list.onScrolledToEnd {
            val result = MemeData.searchResult
            // The stored result must belong to the current query, so an answer left over from an
            // earlier search never pages past it.
            if (result != null && result.query == query && result.hasMore && !MemeData.isQueryInProgress()) {
                request(result.pn + 1)
            }
        }
    }

    fun reset() {
        job?.cancel()
        job = null
        query = ""
        adapter.clear()
        mMemeContainerView.binding.searching.visibility = View.GONE
        mMemeContainerView.binding.gpSearchNoResult.visibility = View.GONE
    }

    fun search(query: String) {
        // Cancels any running fetch first, so an old query's answer cannot land after the new
        // search starts.
        reset()
        this.query = query
        mMemeContainerView.binding.searching.visibility = View.VISIBLE
        request(1)
    }

    private fun request(pn: Int) {
        job = MemeData.searchMemeByQuery(query, pn, { result ->
            mMemeContainerView.binding.searching.visibility = View.GONE
            mMemeContainerView.binding.gpSearchNoResult.visibility =
                if (result.allItems.isEmpty()) View.VISIBLE else View.GONE
            adapter.setItems(result.allItems)
        }, {
            mMemeContainerView.binding.searching.visibility = View.GONE
            if (pn == 1) {
                mMemeContainerView.binding.gpSearchNoResult.visibility = View.VISIBLE
            }
        })
    }
}
