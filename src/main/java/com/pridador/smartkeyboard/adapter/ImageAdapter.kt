package com.pridador.smartkeyboard.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemImageBinding

/**
 * The picked images, each with a delete button, followed by one add cell while fewer than
 * MAX_IMAGES are picked.
 */
class ImageAdapter(private val list: List<Uri?>) : RecyclerView.Adapter<ImageAdapter.Holder>() {

    interface OnItemClickListener {
        fun onAddImageClick()
        fun onRemoveImageClick(position: Int)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class Holder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = if (list.size < MAX_IMAGES) list.size + 1 else list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (position == list.size) {
            holder.binding.ivImage.setImageResource(R.drawable.bg_add_image)
            holder.binding.ivDelete.visibility = View.GONE
            holder.binding.root.setOnClickListener { listener?.onAddImageClick() }
        } else {
            Glide.with(holder.binding.ivImage).load(list[position]).into(holder.binding.ivImage)
            holder.binding.ivDelete.visibility = View.VISIBLE
            holder.binding.root.setOnClickListener(null)
            holder.binding.ivDelete.setOnClickListener {
                listener?.onRemoveImageClick(holder.bindingAdapterPosition)
            }
        }
    }

    companion object {
        const val MAX_IMAGES = 4
    }
}
