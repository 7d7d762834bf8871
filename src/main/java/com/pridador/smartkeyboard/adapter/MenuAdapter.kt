/*
 * Lists menu entries as selectable text items and tracks one selected entry by its id. Binding
 * paints the selected entry white on a rounded background and captures that entry's item list. A
 * tap on another entry stores its id, reports the id, name and items to the listener, and rebinds
 * every row so the highlight moves. setBeans and setSelectedId replace state from outside and also
 * trigger a full rebind.
 */
package com.pridador.smartkeyboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemMenuBinding
import com.pridador.smartkeyboard.entity.SuggestionListBean
import com.pridador.smartkeyboard.entity.SuggestionListItemBean

class MenuAdapter(
    private val context: Context,
    private val listener: OnMenuClickListener?

) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    private var beans: List<SuggestionListBean> = arrayListOf()
    /**
     * Compared with each bean's id during binding. Writing it directly does not redraw;
     * setSelectedId does.
     */
    internal var selectedId = ""
    /**
     * Filled only as a side effect of binding the selected row, not when selectedId itself
     * changes.
     */
    private var selectedItems: List<SuggestionListItemBean> = arrayListOf()


    interface OnMenuClickListener {
        fun onMenuSelected(id: String, name: String, data: List<SuggestionListItemBean>)
    }

    /**
     * Returns the items captured the last time the selected row was bound, so it can be stale
     * until that rebind has happened.
     */
    fun getSelectedItems(): List<SuggestionListItemBean> {
        return selectedItems
    }

    override fun onBindViewHolder(holder: MenuViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val bean = beans[position]
        holder.binding.clItem.text = bean.name // 设置菜单项文本

        if (selectedId == bean.id) {
            holder.binding.clItem.setTextColor(context.getColor(R.color.white))
            holder.binding.clItem.setBackgroundResource(R.drawable.bg_5e75f9_corner_10)
            // This is the only place selectedItems is updated, so it depends on the selected row
            // actually being bound.
            selectedItems = bean.items
        } else {
            holder.binding.clItem.setTextColor(context.getColor(R.color.item_text_color))
            // Clears the highlight because recycled holders may still carry the selected style
            // from an earlier row.
            holder.binding.clItem.background = null
        }
        holder.binding.clItem.setOnClickListener {
            // Tapping the entry that is already selected does nothing, so the listener is not
            // called twice for it.
            if (selectedId != bean.id) { // 仅当id变更时才更新
                selectedId = bean.id
                listener?.onMenuSelected(selectedId, bean.name, bean.items)
                // A full rebind is needed so the old row loses its highlight and the new one gains
                // it.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding: ItemMenuBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_menu, parent, false
        )
        return MenuViewHolder(binding)
    }

    fun setBeans(beans: List<SuggestionListBean>) {
        this.beans = beans
        notifyDataSetChanged()
    }

    fun setSelectedId(id: String) {
        this.selectedId = id
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    inner class MenuViewHolder(val binding: ItemMenuBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
