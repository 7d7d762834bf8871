/*
 * Holds the meme list behind each meme grid and binds its cells. Glide loads the image with a
 * placeholder, a tap goes to onClick and the bound meme goes to onShown. setItems replaces the
 * whole list and clear empties it, and both redraw every cell. The extension below calls back when
 * a list has been scrolled to its bottom.
 */
package com.pridador.smartkeyboard.ui.keyboard.meme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.entity.MemeSearchItemBean

/**
 * The meme grid shared by the category pages, the search result and the pop-up suggestions: each
 * bound meme is handed to [onShown] (exposure), a tap to [onClick].
 */
class MemeGridAdapter(
    private val onShown: (MemeSearchItemBean) -> Unit,
    private val onClick: (MemeSearchItemBean) -> Unit
) : RecyclerView.Adapter<MemeGridAdapter.MemeViewHolder>() {
    private val items = mutableListOf<MemeSearchItemBean>()

    class MemeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: CategoryMemeImageView = view.findViewById(R.id.img_meme)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemeViewHolder =
        MemeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_meme, parent, false))

    override fun onBindViewHolder(holder: MemeViewHolder, position: Int) {
        val meme = items[position]
        Glide.with(holder.image).load(meme.url).placeholder(R.drawable.bg_meme_placeholder).into(holder.image)
        holder.image.setOnClickListener { onClick(meme) }
        // Runs on every bind, including when a cell scrolls back into view, so the same meme can
        // reach onShown more than once.
        onShown(meme)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(memes: List<MemeSearchItemBean>) {
        items.clear()
        items.addAll(memes)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }
}

/** Calls [loadMore] when the list is scrolled to its last row. */
fun RecyclerView.onScrolledToEnd(loadMore: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Checks only when scrolling has stopped and the list cannot move further down, so one
            // fling to the bottom gives one call.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                loadMore()
            }
        }
    })
}
