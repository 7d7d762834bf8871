package com.pridador.smartkeyboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.database.entry.Clipboard
import com.pridador.smartkeyboard.databinding.ItemClipboardHistoryBinding
import com.tools.base.BaseViewHolderWithBinding

/**
 * The stored clipboard entries. A tap selects the row (selectedText/selectedRow, the first row at
 * the start); the delete icon asks the listener to confirm, and removeItem deletes the row and its
 * Room record.
 */
class ClipBoardAdapter(
    private val context: Context,
    private val items: MutableList<Clipboard>,
    private val listener: OnItemDeleteClickListener?
) : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemClipboardHistoryBinding>>() {
    var selectedRow = 0
    val selectedText: String
        get() = items.getOrNull(selectedRow)?.content ?: ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemClipboardHistoryBinding> {
        val binding = ItemClipboardHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemClipboardHistoryBinding>,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val root = holder.binding.root
        val content = root.findViewById<TextView>(R.id.tv_clipboard_content)
        content.text = items[position].content
        content.isSelected = position == selectedRow
        content.setOnClickListener {
            selectedRow = position
            notifyDataSetChanged()
        }
        root.findViewById<ImageView>(R.id.iv_clipboard_delete).setOnClickListener {
            listener?.onItemDelete(position)
        }
    }

    fun getItems(): List<Clipboard> = items

    fun removeItem(position: Int) {
        val item = items.getOrNull(position) ?: return
        DataBaseKT.instance.getClipboardDao().deleteByContent(item.content)
        items.removeAt(position)
        if (selectedRow >= items.size) {
            selectedRow = 0
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    interface OnItemDeleteClickListener {
        fun onItemDelete(position: Int)
    }
}
