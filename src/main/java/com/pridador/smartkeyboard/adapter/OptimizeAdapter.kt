/*
 * Shows a list of style options as text labels and passes the tapped StyleOption object to the
 * click listener. Options are replaced as a whole through setOptions, which redraws every row; the
 * adapter keeps no selection or other per-row state.
 */
package com.pridador.smartkeyboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pridador.smartkeyboard.databinding.ItemOptimizeBinding
import com.pridador.smartkeyboard.entity.StyleOption
import com.tools.base.BaseViewHolderWithBinding

class OptimizeAdapter(
    private val context: Context,
    private val listener: OnOptimizeClickListener?,
    optimizeViewModifyListener: OnOptimizeViewModifyListener? = null
) : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemOptimizeBinding>>() {

    /**
     * Starts empty, so no rows appear until setOptions is called.
     */
    private var options: List<StyleOption> = arrayListOf()

    interface OnOptimizeClickListener {
        fun onOptionClick(bean: StyleOption)
    }

    interface OnOptimizeViewModifyListener{
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemOptimizeBinding>,
        @SuppressLint("RecyclerView") position: Int
    ) {
        // Each row shows only the option's label; the whole item view is the tap target.
        val bean = options[position]
        holder.binding.tvText.text = bean.label
        holder.binding.root.setOnClickListener {
            // Sends the bound StyleOption itself, so the listener does not need the position or
            // the list.
            listener?.onOptionClick(bean)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemOptimizeBinding> {
        val binding = ItemOptimizeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return BaseViewHolderWithBinding(binding)
    }

    fun setOptions(beans: List<StyleOption>) {
        // Keeps a reference to the given list rather than a copy, then rebinds every row.
        this.options = beans
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return options.size
    }

}
