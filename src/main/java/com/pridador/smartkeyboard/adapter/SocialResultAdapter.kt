/*
 * Lists generated text results, each with a bad-result button whose icon shows the result's
 * isBadResult flag. A tap on the row sends the text and the row position to the listener. A tap on
 * the button also passes the adapter itself. The icon is chosen only when a row is bound, so a
 * change to the flag appears only after the adapter redraws that row.
 */
package com.pridador.smartkeyboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemSocialResultBinding
import com.pridador.smartkeyboard.entity.Item
import com.tools.base.BaseViewHolderWithBinding

class SocialResultAdapter(private val context: Context ,private val listener: OnClickListener?): RecyclerView.Adapter<BaseViewHolderWithBinding<ItemSocialResultBinding>>(){

    private var items:MutableList<Item> = mutableListOf()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemSocialResultBinding> {
       val binding = ItemSocialResultBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemSocialResultBinding>,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val item = items[position]

        holder.binding.tvResult.text = item.message.content

        holder.binding.root.setOnClickListener {
            // The position is the one captured at bind time and is reported as the row's index.
            listener?.onItemClick(item.message.content,position)
        }

        holder.binding.badResult.setOnClickListener {
            // Passing the adapter lets the listener trigger a redraw once it has changed the
            // item's isBadResult flag.
            listener?.onBadResultClick(this,item.message.content,position)
        }

        // The image is set in both branches, so a recycled row never keeps the previous row's
        // icon.
        if(item.message.isBadResult){
            holder.binding.badResult.setImageResource(R.mipmap.img_bad_result_press)
        }else{
            holder.binding.badResult.setImageResource(R.drawable.icon_bad_result_normal)
        }
    }
    /**
     * Stores the caller's list itself and redraws every row.
     */
    fun setItems(beans:MutableList<Item>){
        this.items = beans
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return items.size
    }

    interface OnClickListener{
        fun onItemClick(text:String,position:Int)
        fun onBadResultClick(adapter: SocialResultAdapter,text:String,position: Int)
    }
}
