/*
 * Shows a fixed list of models, each with an icon, a name and a check mark whose visibility
 * follows the model's own isSelected flag. The adapter never changes selection itself: a tap only
 * reports the row position to the listener. The listener must update the ModelItem flags and
 * notify the adapter for the check mark to move.
 */
package com.pridador.smartkeyboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemModelBinding
import com.pridador.smartkeyboard.entity.ModelItem
import com.tools.base.ext.loadImage

class ModelsAdapter(
    private val models: List<ModelItem>
) : RecyclerView.Adapter<ModelsAdapter.ViewHolder>() {

    /**
     * Optional; with no listener set, taps on rows are ignored.
     */
    private var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is given at construction and cannot be replaced, so its size and order must
        // stay in step with getItemCount.
        val model = models[position]

        // 设置模型图标
        holder.binding.ivImage.loadImage(model.icon, R.mipmap.ic_launcher)

        // 设置模型名称
        holder.binding.tvModelName.text = model.name

        // 设置选中图标，根据模型的选择状态显示
        holder.binding.ivSelect.visibility = if (model.isSelected) View.VISIBLE else View.GONE

        holder.binding.root.setOnClickListener {
            // Reports the position captured at bind time rather than the model, so the caller
            // looks the model up in its own list.
            itemClickListener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemModelBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_model, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return models.size
    }

    inner class ViewHolder(val binding: ItemModelBinding) :
        RecyclerView.ViewHolder(binding.root)
}
