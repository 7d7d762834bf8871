package com.pridador.smartkeyboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.databinding.ItemAskAiOptimizeBinding
import com.pridador.smartkeyboard.entity.StyleOption
import com.tools.base.BaseViewHolderWithBinding

/**
 * The style options of the ask-AI polish; a tap hands the option on. Each new row is given to the
 * modify listener, which sizes it to the keyboard width.
 */
class CandidatesAskAiOptimizeAdapter(
    private val context: Context,
    private val listener: OnOptimizeClickListener?,
    private val optimizeViewModifyListener: OnOptimizeViewModifyListener? = null
) : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemAskAiOptimizeBinding>>() {
    private var options: List<StyleOption> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemAskAiOptimizeBinding> {
        val binding = ItemAskAiOptimizeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        optimizeViewModifyListener?.onOptimizeViewReady(binding.llOptimize)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemAskAiOptimizeBinding>,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val bean = options[position]
        holder.binding.tvText.text = bean.label
        holder.binding.llOptimize.setOnClickListener {
            listener?.onOptionSelected(bean)
        }
    }

    fun setOptions(options: List<StyleOption>) {
        this.options = options
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = options.size

    interface OnOptimizeClickListener {
        fun onOptionSelected(bean: StyleOption)
    }

    interface OnOptimizeViewModifyListener {
        fun onOptimizeViewReady(optimizeView: View)
    }
}
