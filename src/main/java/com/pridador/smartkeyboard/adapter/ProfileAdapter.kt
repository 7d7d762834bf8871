package com.pridador.smartkeyboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.databinding.ItemProfileBinding
import com.pridador.smartkeyboard.entity.ProfileItem

/**
 * Profile rows for LeftSwipeMenuRecyclerView: the content (item_view) slides left to show the
 * menu (item_other) with its edit and delete buttons.
 */
class ProfileAdapter(private val context: Context, private var items: List<ProfileItem>) :
    RecyclerView.Adapter<ProfileAdapter.Holder>() {

    fun setData(list: List<ProfileItem>) {
        items = list
        notifyDataSetChanged()
    }

    class Holder(binding: ItemProfileBinding) : RecyclerView.ViewHolder(binding.root) {
        val contentView = binding.itemView
        val menuLayout = binding.itemOther
        val firstButton = binding.itemEdit
        val secondButton = binding.itemDel
        val nameView: TextView? = contentView.getChildAt(0) as? TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemProfileBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.nameView?.text = items[position].nickname
    }
}
