package com.pridador.smartkeyboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemSceneBinding
import com.pridador.smartkeyboard.entity.SuggestionListItemBean
import com.tools.base.BaseViewHolderWithBinding

/**
 * The scene grid of the polish panel. The scene whose id equals the selected id is highlighted;
 * a scene that accepts "none" (no input needed) shows the noneItem mark.
 */
class SceneAdapter(private val context: Context, private val listener: OnSceneClickListener?) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<ItemSceneBinding>>() {
    private var beans: List<SuggestionListItemBean> = arrayListOf()
    private var selectedId = ""
    private var selectedName = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemSceneBinding> {
        val binding = ItemSceneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemSceneBinding>,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val bean = beans[position]
        holder.binding.clItem.text = bean.itemText
        if (selectedId == bean.id) {
            holder.binding.clItem.setTextColor(context.getColor(R.color.white))
            holder.binding.clItem.setBackgroundResource(R.drawable.bg_5e75f9_corner_10)
        } else {
            holder.binding.clItem.setTextColor(context.getColor(R.color.item_text_color))
            holder.binding.clItem.setBackgroundResource(R.drawable.white_r10)
        }
        holder.binding.noneItem.visibility = if (bean.accept.contains("none")) View.VISIBLE else View.GONE
        holder.binding.clItem.setOnClickListener {
            setSelected(bean.id, bean.itemText)
            listener?.onSceneClick(bean)
        }
    }

    fun setData(beans: List<SuggestionListItemBean>) {
        this.beans = beans
        notifyDataSetChanged()
    }

    fun getData(): List<SuggestionListItemBean> = beans

    fun getSelectedId(): String = selectedId

    fun getSelectedName(): String = selectedName

    fun setSelected(id: String, name: String) {
        selectedId = id
        selectedName = name
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = beans.size

    interface OnSceneClickListener {
        fun onSceneClick(bean: SuggestionListItemBean)
    }
}
