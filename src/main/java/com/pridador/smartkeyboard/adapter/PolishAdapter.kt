package com.pridador.smartkeyboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.databinding.ItemPolishBinding
import com.pridador.smartkeyboard.entity.Item
import com.tools.base.BaseViewHolderWithBinding

/** The answers of a polish, reply or screenshot request; a tap hands the text and its position on. */
class PolishAdapter(private val context: Context, private val listener: OnPolishClickListener?) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPolishBinding>>() {
    private var items: List<Item> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemPolishBinding> {
        val binding = ItemPolishBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemPolishBinding>,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val text = items[position].message.content
        holder.binding.clItem.text = text
        holder.binding.clItem.setOnClickListener {
            listener?.onPolishClick(text, position)
        }
    }

    fun setData(items: List<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun clear() {
        items = arrayListOf()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    interface OnPolishClickListener {
        fun onPolishClick(text: String, pos: Int)
    }
}
