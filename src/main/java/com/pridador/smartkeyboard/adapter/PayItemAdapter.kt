package com.pridador.smartkeyboard.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.databinding.ItemPayViewBinding
import com.pridador.smartkeyboard.entity.SkuBean
import com.pridador.smartkeyboard.utils.currencySymbol
import com.pridador.smartkeyboard.utils.getDiscountInfoA
import com.pridador.smartkeyboard.utils.getDiscountInfoB
import com.pridador.smartkeyboard.utils.getDiscountText
import com.pridador.smartkeyboard.utils.getOriginPriceYuan
import com.pridador.smartkeyboard.utils.getPriceYuan
import com.pridador.smartkeyboard.utils.getSkuBadge
import com.pridador.smartkeyboard.utils.getTitle
import com.tools.pay.SkuItem

/**
 * The plan rows of the subscribe page, one per SkuBean; the first row starts selected. A tap
 * selects the row and reports whether it was already the selected one (isCoincide).
 */
class PayItemAdapter(
    private val activity: Activity,
    private val listener: OnPayItemListener
) : RecyclerView.Adapter<PayItemAdapter.Holder>() {

    interface OnPayItemListener {
        fun onPayItemClick(isCoincide: Boolean, skuBean: SkuBean)
    }

    private val data = mutableListOf<SkuBean>()
    private var selected = 0

    fun setData(list: List<SkuBean>) {
        data.clear()
        data.addAll(list)
        selected = 0
        notifyDataSetChanged()
    }

    /** The selected row's sku of the channel type (0 WeChat, 1 Alipay, 5 Huawei). */
    fun getItem(channelType: Int): SkuItem? {
        val bean = data.getOrNull(selected) ?: return null
        return when (channelType) {
            0 -> bean.wxSku
            1 -> bean.aliSku
            5 -> bean.huaweiSku
            else -> null
        }
    }

    class Holder(val binding: ItemPayViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemPayViewBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = data[position]
        val sku = bean.huaweiSku ?: bean.wxSku ?: bean.aliSku ?: return
        val b = holder.binding
        b.card.isSelected = position == selected
        val badge = sku.getSkuBadge()
        b.badge.visibility = if (badge.isNullOrEmpty()) View.GONE else View.VISIBLE
        b.badge.text = badge
        val billboard = sku.getDiscountInfoA()
        if (billboard.isNullOrEmpty()) {
            b.generalView.visibility = View.VISIBLE
            b.discountView.visibility = View.GONE
            b.generalName.text = sku.getTitle() ?: sku.name
            b.generalMoney.text = currencySymbol + sku.getPriceYuan()
            b.originPrice.text = currencySymbol + sku.getOriginPriceYuan()
            b.originPrice.paintFlags = b.originPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            b.generalView.visibility = View.GONE
            b.discountView.visibility = View.VISIBLE
            b.discountBillboard.text = billboard
            b.discountName.text = sku.getTitle() ?: sku.name
            b.discountPrice.text = currencySymbol + sku.getPriceYuan()
            b.discountText.text = sku.getDiscountText()
            b.discountNotes.text = sku.getDiscountInfoB()
        }
        b.root.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            val coincide = pos == selected
            if (!coincide) {
                val old = selected
                selected = pos
                notifyItemChanged(old)
                notifyItemChanged(pos)
            }
            listener.onPayItemClick(coincide, data[pos])
        }
    }
}
