package com.pridador.smartkeyboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.databinding.ItemAskAiPolishBinding
import com.pridador.smartkeyboard.entity.Item
import com.tools.base.BaseViewHolderWithBinding

/** The polished texts of the ask-AI panel; a tap marks the row and hands its text on. */
class CandidatesAskAiPolishAdapter(private val context: Context, private val listener: OnPolishClickListener?) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<ItemAskAiPolishBinding>>() {
    private var items: List<Item> = arrayListOf()
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemAskAiPolishBinding> {
        val binding = ItemAskAiPolishBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemAskAiPolishBinding>,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val text = items[position].message.content
        holder.binding.clItem.text = text
        holder.binding.clItem.isSelected = position == selectedPosition
        holder.binding.clItem.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
            listener?.onPolishSelected(text, position)
        }
    }

    fun setItems(items: List<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    interface OnPolishClickListener {
        fun onPolishSelected(text: String, pos: Int)
    }
}
