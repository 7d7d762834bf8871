package com.pridador.smartkeyboard.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogRetentionBinding
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.currencySymbol
import com.pridador.smartkeyboard.utils.getPriceYuan
import com.tools.base.BaseDialog
import com.tools.pay.PaySdk
import com.tools.pay.SkuItem

/**
 * The offer shown when leaving the subscribe page: buy pays for sku; close (or a finished
 * payment) runs onClose.
 */
class RetentionDialog(
    private val activity: Activity,
    private val sku: SkuItem,
    private val onClose: () -> Unit
) : BaseDialog(activity) {
    private val binding = DialogRetentionBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        setCancelable(false)
        binding.tvPrice.text = currencySymbol + sku.getPriceYuan()
        binding.ivClose.setOnClickListener {
            dismiss()
            onClose()
        }
        binding.tvBuy.setOnClickListener {
            PaySdk.pay(activity, sku, paySuccess = {
                PridadorToaster.show(R.string.pay_sdk_pay_success)
                MMKvUtils.putString("skuId", sku.skuId)
                dismiss()
                onClose()
            }, payFail = { _, _, msg ->
                PridadorToaster.show(msg)
            })
        }
    }
}
