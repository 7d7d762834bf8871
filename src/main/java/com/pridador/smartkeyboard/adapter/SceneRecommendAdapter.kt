/*
 * Shows a list of scene suggestions as selectable text chips, drawing the chip whose id equals
 * selectedId as highlighted and the rest as plain. The caller supplies the list through setBeans
 * and owns selectedId. A tap hands the bean to the listener and then redraws every row. The
 * adapter never writes selectedId itself, so a tapped chip becomes highlighted only if the
 * listener updates selectedId during onSceneClick, which runs before the redraw.
 */
package com.pridador.smartkeyboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemSceneRecommendBinding
import com.pridador.smartkeyboard.entity.SuggestionListItemBean
import com.tools.base.BaseViewHolderWithBinding

class SceneRecommendAdapter(private val context: Context,private val listener:OnSceneClickListener?):RecyclerView.Adapter<BaseViewHolderWithBinding<ItemSceneRecommendBinding>>() {
    private var beans:MutableList<SuggestionListItemBean> = mutableListOf()
    /**
     * Compared with each bean's id on every bind to choose between the highlighted and plain chip
     * styles.
     */
    var selectedId:String = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemSceneRecommendBinding> {
        val binding = ItemSceneRecommendBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemSceneRecommendBinding>,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val bean = beans[position]
        holder.binding.clItem.text = bean.itemText
        holder.binding.clItem.setTextColor(context.getColor(R.color.item_text_color))
        // Both branches set the text color and the background, so a recycled view never keeps the
        // previous row's highlight.
        if(selectedId == bean.id){
            holder.binding.clItem.setTextColor(context.getColor(R.color.white))
            holder.binding.clItem.setBackgroundResource(R.drawable.bg_5e75f9_corner_10)
        }else{
            holder.binding.clItem.setTextColor(context.getColor(R.color.item_text_color))
            holder.binding.clItem.setBackgroundResource(R.drawable.white_r10)
        }


        holder.binding.clItem.setOnClickListener {
            listener?.onSceneClick(bean)
            // Redraws all rows so that a selectedId change made by the listener moves the
            // highlight.
            notifyDataSetChanged()
        }
    }

    fun setBeans(beans:MutableList<SuggestionListItemBean>){
        // Keeps the caller's list rather than a copy, so later changes to that list appear at the
        // next redraw.
        this.beans = beans
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    interface OnSceneClickListener{
        fun onSceneClick(bean:SuggestionListItemBean)
    }
}
