/*
 * Shows a list of refund records and lets the user ask for a refund on a row. onCreate styles the
 * status bar, wires the back button and launches loadRecords in lifecycleScope. RecordAdapter
 * reads the shared records list for its count and rows. Tapping refund either passes the record to
 * the onOpenRecordDetail hook, or confirms, calls PaySdk.refundAndFeedback behind a loading
 * indicator, shows the outcome, and runs loadRecords again once that dialog closes.
 */
package com.tools.pay.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.MessageDialog
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.RefundRecord
import com.tools.pay.loadRecords
import kotlinx.coroutines.launch

class SubRecordActivity : AppCompatActivity() {

    companion object

    /**
     * RecordAdapter reads this list directly for its count and on each bind, so rows reflect its
     * current contents.
     */
    val records = ArrayList<RefundRecord>()

    inner class RecordAdapter : RecyclerView.Adapter<RecordViewHolder>() {

        // Type 5 with validDays of at least 365, or type 7 or 8, goes to the hook, and nothing
        // happens if hooks or the hook is null. Every other record takes the confirm-and-refund
        // path; for example, type 5 with validDays 30 does.
        fun onRefundClick(item: RefundRecord, activity: SubRecordActivity, view: View) {
            if ((item.type == 5 && item.validDays >= 365) || item.type == 7 || item.type == 8) {
                PaySdk.payConfig.hooks?.onOpenRecordDetail?.invoke(activity, item)
            } else {

                MessageDialog(activity).withMessage(getString(R.string.pay_sdk_refund_prompt))
                    .setPositiveButton(getString(R.string.ok)) { _ ->

                        PaySdk.showLoading(activity)
                        // lifecycleScope cancels this request if the activity is destroyed first.
                        activity.lifecycleScope.launch {

                            // A null tradeNo is still sent, as an empty string.
                            val refundResult = PaySdk.refundAndFeedback(
                                item.tradeNo ?: "",
                                item.type
                            )
                            PaySdk.hideLoading(activity)

                            var dialogMessage = ""
                            // A null result or null message counts as failure and takes the else
                            // branch.
                            if (refundResult?.message?.isSuccess == true){
                                dialogMessage = getString(R.string.pay_sdk_refund_success)
                            }else{
                                dialogMessage = refundResult?.message?.msg ?: ""
                                // An empty message or one starting with "H" falls back to the generic failure text
                                if (dialogMessage.isEmpty() || dialogMessage.startsWith("H")){
                                    dialogMessage = getString(R.string.pay_sdk_refund_fail)
                                }
                            }

                            val resultDialog = MessageDialog(activity)
                                .withMessage(dialogMessage)
                                .setPositiveButton(getString(R.string.ok), null)
                            // Reloading waits until the user dismisses the result, so the old row
                            // stays until then.
                            resultDialog.setOnDismissListener {

                                activity.lifecycleScope.launch { activity.loadRecords() }
                            }
                            resultDialog.show()
                        }
                    }.show()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
            val view = layoutInflater.inflate(R.layout.pay_sdk_sub_item, parent, false)
            return RecordViewHolder(view)
        }

        override fun getItemCount(): Int {
            return records.size
        }

        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            val item: RefundRecord = records.get(position)
            holder.subTitle.text = item.subTitle
            holder.startTime.text = item.startTime
            holder.endTime.text = item.endTime
            holder.name.text = item.name
            holder.payChannel.text = item.payChannel
            holder.payTime.text = item.payTime
            holder.order.text = item.order
            val type = item.type
            // Type 7 rows always show the refund area. Types 0, 1, 5 and 8 show it only at
            // position 0, and other types never do; a type 1 record at position 2 is hidden.
            holder.refundGroup.visibility = (if (type == 7 || (
                        (type == 0 || type == 1 || type == 5 || type == 8) && position == 0))
                View.VISIBLE else View.GONE)

            // refundStatus values 0 to 3 get fixed labels, and any other value gets the else
            // label.
            holder.refund.text = when (item.refundStatus) {

                0 -> "退款中"
                1 -> "退款成功"
                2 -> "退款失败"
                3 -> "申请退款"
                else -> "会员已过期"
            }
            // Tappable only when refundFlag is 1 and refundStatus is 3, the state labelled by
            // branch 3 above.
            holder.refund.isEnabled = (item.refundFlag == 1 && item.refundStatus == 3)
            // The listener is replaced on each bind, so a recycled holder acts on its current
            // record.
            holder.refund.setOnClickListener({ view ->
                onRefundClick(item, this@SubRecordActivity, view)
            })
        }
    }


    fun goBack(activity: SubRecordActivity, view: View) {
        activity.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.pay_page_bg)
        val decor = getWindow().getDecorView()
        // Light status bar: dark status bar icons
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        setContentView(R.layout.pay_sdk_sub_list)
        findViewById<View>(R.id.back)
            .setOnClickListener { view ->
                goBack(this@SubRecordActivity, view)
            }
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)


        // The first load starts once the views exist.
        lifecycleScope.launch { loadRecords() }

    }


    inner class RecordViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView) {
            subTitle = itemView.findViewById(R.id.sub_title)
            startTime = itemView.findViewById(R.id.start_time)
            endTime = itemView.findViewById(R.id.end_time)
            name = itemView.findViewById(R.id.name)
            payChannel = itemView.findViewById(R.id.pay_channel)
            payTime = itemView.findViewById(R.id.pay_time)
            order = itemView.findViewById(R.id.order)
            refund = itemView.findViewById(R.id.refund)
            refundGroup = itemView.findViewById(R.id.refund_group)
        }

        val subTitle: TextView
        val startTime: TextView
        val endTime: TextView
        val name: TextView
        val payChannel: TextView
        val payTime: TextView
        val order: TextView
        val refund: TextView
        val refundGroup: Group
    }
}
