/*
 * Fills one page of the symbol or emoji picker with tappable symbol cells. setSymbols only stores
 * the list and does not notify, so it has to be called before the adapter is attached, as
 * SymbolPagerAdapter does. A tap calls onClickSymbol with the symbol and its index within this
 * page.
 */
package com.pridador.smartkeyboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.emoji2.widget.EmojiTextView
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.config.key.KeyUIStyleManager
import com.pridador.smartkeyboard.utils.DevicesUtils

class SymbolAdapter(
    context: Context,
    private val viewType: Int,
    private val pagerIndex: Int,
    private val onClickSymbol: (symbol:String, index:Int)->Unit
): RecyclerView.Adapter<SymbolAdapter.SymbolHolder>() {
    private var symbols: List<String>? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    fun setSymbols(symbols: List<String>?) {
        this.symbols = symbols
    }

    /**
     * A null list counts as zero items, so onBindViewHolder and its non-null assertions are never
     * reached in that case.
     */
    override fun getItemCount(): Int = symbols?.size?: 0

    override fun onBindViewHolder(holder: SymbolHolder, position: Int) {
        val symbol = symbols!![position]
        holder.symbolText.setText(symbol)
        holder.symbolText.setOnClickListener {
            // Reads the list again using the position captured when the row was bound.
            onClickSymbol(symbols!![position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolHolder {
        val view = inflater.inflate(R.layout.sdk_item_recyclerview_symbols_emoji, parent, false)
        return SymbolHolder(view)
    }


    inner class SymbolHolder(view: View): RecyclerView.ViewHolder(view){
        var symbolText: EmojiTextView = view.findViewById(R.id.gv_item)

        init {
            // Styles the cell once, when the holder is created, from the current key style and the
            // environment's key text size.
            symbolText.setTextColor(KeyUIStyleManager.getCurrentStyle().getKeyTextColor())
            // The px-to-dp result is scaled to 80 percent, so a value of 20 becomes a text size of
            // 16.
            symbolText.textSize = DevicesUtils.pxToDp(EnvironmentSingleton.getInstance().keyTextSize) * 0.8f
        }
    }
}
