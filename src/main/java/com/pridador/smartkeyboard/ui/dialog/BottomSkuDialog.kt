/*
 * A full-width bottom sheet built entirely in its constructor. It shows one SkuItem's name, price
 * and struck-through original price, each with currencySymbol in front. The buy button starts
 * PaySdk.pay. On success it toasts, stores the sku id under "skuId" and dismisses. On failure it
 * toasts the message and stays open. Every dismissal runs the onDismiss callback.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.currencySymbol
import com.pridador.smartkeyboard.utils.getOriginPriceYuan
import com.pridador.smartkeyboard.utils.getPriceYuan
import com.tools.base.BaseDialog
import com.tools.pay.PaySdk
import com.tools.pay.SkuItem

/**
 * The home banner's one-sku sheet: name, price and the crossed-out origin price; buy pays for
 * sku. Closing the sheet (by any way) runs onDismiss.
 */
class BottomSkuDialog(
    private val activity: Activity,
    context: Context,
    private val sku: SkuItem,
    private val onDismiss: () -> Unit
) : BaseDialog(context) {
    /**
     * The layout is inflated with no parent, so its root's layout params are ignored. Size and
     * position come from the window attributes set at the end of init.
     */
    private val view = LayoutInflater.from(context).inflate(R.layout.dialog_sku, null)

    init {
        setContentView(view)
        view.findViewById<TextView>(R.id.tv_title).text = sku.name
        // The price text is the symbol followed by the yuan amount getPriceYuan returns for the
        // sku.
        view.findViewById<TextView>(R.id.tv_price).text = currencySymbol + sku.getPriceYuan()
        view.findViewById<TextView>(R.id.tv_origin_price).apply {
            text = currencySymbol + sku.getOriginPriceYuan()
            // OR keeps the view's existing paint flags and adds only the strike-through.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_buy).setOnClickListener {
            // The activity, not the dialog's context, is handed to the pay call. A failure toasts
            // msg and leaves the sheet open so the user can retry.
            PaySdk.pay(activity, sku, paySuccess = {
                PridadorToaster.show(R.string.pay_sdk_pay_success)
                MMKvUtils.putString("skuId", sku.skuId)
                dismiss()
            }, payFail = { _, _, msg ->
                PridadorToaster.show(msg)
            })
        }
        // Fires for the close button, a successful payment and any other dismissal alike.
        setOnDismissListener { onDismiss() }
        // window can be null, in which case the default dialog placement stays.
        window?.run {
            setWindowAnimations(R.style.BottomDialogAnimation)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
    }
}
