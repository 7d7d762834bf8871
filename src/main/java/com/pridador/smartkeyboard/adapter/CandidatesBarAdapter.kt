/*
 * Shows the decoder's current candidate words as a row of text cells, reading both the count and
 * the text of each cell from the shared DecodingInfo state instead of keeping its own list. The
 * owner calls setActiveCandNo to pick a highlighted cell and then refresh to redraw every cell.
 * Colours come from the current key style, and a tap on a cell is passed to the registered
 * listener together with the cell's position.
 */
package com.pridador.smartkeyboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.emoji2.widget.EmojiTextView
import androidx.recyclerview.widget.RecyclerView

import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.key.KeyUIStyleManager
import com.pridador.smartkeyboard.interfaces.OnRecyclerItemClickListener
import com.pridador.smartkeyboard.service.DecodingInfo

class CandidatesBarAdapter(context: Context) :
    RecyclerView.Adapter<CandidatesBarAdapter.CandidateHolder>() {

    private var itemClickListener: OnRecyclerItemClickListener? = null
    /**
     * One-based number of the highlighted candidate: the cell at position activeCandNo - 1 gets
     * the highlight colour, so the default 0 highlights no cell.
     */
    private var activeCandNo: Int = 0
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * 设置当前高亮显示的候选词索引
     *
     * @param candNo 候选词的索引
     */
    fun setActiveCandNo(candNo: Int) {
        // Only stores the number; nothing is redrawn until refresh() or another rebind happens.
        activeCandNo = candNo
    }

    /**
     * 刷新Grid中所有Cell视图
     */
    fun refresh() {
        // Rebinds every cell, which picks up a new active number, new style colours and whatever
        // DecodingInfo now holds.
        notifyDataSetChanged()
    }

    /**
     * 绑定CellHolder
     *
     * @param holder ViewHolder
     */
    override fun onBindViewHolder(holder: CandidateHolder, position: Int) {
        // If DecodingInfo has no candidates, binding is skipped and the holder keeps whatever text
        // and colour it already had.
        if (DecodingInfo.isCandidatesListEmpty()) {
            return
        }

        holder.textView.apply {
            text = DecodingInfo.getCandidatesList()[position].text
            // For example, with activeCandNo = 3 the cell at position 2 is highlighted and every
            // other cell gets the normal text colour.
            setTextColor(
                if (activeCandNo - 1 == position) KeyUIStyleManager.getCurrentStyle().getHighlightTextColor() else
                    KeyUIStyleManager.getCurrentStyle().getTextColor()
            )

            // The listener is checked at bind time, so it must be set before the cells are bound
            // or refreshed to be attached to them.
            if (itemClickListener != null) {
                // 点击时读取当前的监听器
                setOnClickListener { view ->
                    itemClickListener!!.onItemClick(
                        this@CandidatesBarAdapter, view,
                        position
                    )
                }
            }
        }
    }

    /**
     * 创建ViewHolder
     *
     * @param parent ViewGroup
     * @param viewType 视图类型
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CandidateHolder {
        return CandidateHolder(
            inflater.inflate(
                R.layout.sdk_item_recyclerview_candidates_bar,
                parent, false
            )
        )
    }

    /**
     * 设置按键点击监听器
     */
    fun setOnItemClickListener(listener: OnRecyclerItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * 获取条目数量
     */
    override fun getItemCount(): Int {
        // Read from DecodingInfo on each call, so after the candidate list changes, refresh() must
        // run for the row to match it.
        return DecodingInfo.getCandidatesCount()
    }

    inner class CandidateHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Applies the normal colour once at creation; onBindViewHolder then sets the final colour
         * for each cell.
         */
        val textView = view.findViewById<EmojiTextView>(R.id.gv_item).apply {
            setTextColor(KeyUIStyleManager.getCurrentStyle().getTextColor())
        }
    }
}
