/*
 * Drives the pager of symbol categories, with one page for each entry of the category map. Each
 * page holds a nested RecyclerView filled by a SymbolAdapter. That nested list is laid out as
 * wrapping flex rows with space around each cell. A tap in any page is passed straight through to
 * onClickSymbol.
 */
package com.pridador.smartkeyboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.emoji.EmojiconData
import com.pridador.smartkeyboard.ui.keyboard.manager.CustomFlexboxLayoutManager

class SymbolPagerAdapter(private val context: Context, private val categorySymbols: Map<EmojiconData.Category, List<String>>, private val viewType: Int, private val onClickSymbol: (symbol:String, pagerIndex: Int)->Unit): RecyclerView.Adapter<SymbolPagerAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Maps a page position to a category by the iteration order of the map's keys. The map
        // must therefore keep a stable order for pages to stay with their categories.
        val category = categorySymbols.keys.toList()[position]
        val data = categorySymbols[category]
        // A new layout manager and a new adapter are built on every bind, so a recycled page never
        // shows the previous category.
        val layoutManager: FlexboxLayoutManager = CustomFlexboxLayoutManager(context)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setFlexWrap(FlexWrap.WRAP)
        layoutManager.setJustifyContent(JustifyContent.SPACE_AROUND)
        holder.recyclerView.layoutManager = layoutManager
        // The callback is forwarded unchanged. It therefore receives the symbol's index within its
        // page, not the page position.
        val symbolAdapter = SymbolAdapter(context, viewType, position,onClickSymbol)
        symbolAdapter.setSymbols(data)
        holder.recyclerView.adapter = symbolAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(context).inflate(R.layout.sdk_item_pager_symbols_emoji, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int = categorySymbols.size

    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        val recyclerView: RecyclerView = view.findViewById(R.id.emojiGroupRv)
    }
}
