/*
 * Tests the pay screens against the backend and SDK that PayTestBase starts: the member centre in
 * SubInfoActivity, the purchase records in SubRecordActivity, and the deeplink activity. Each test
 * sets up server state through backend.markPaid or record fields, then opens an activity with
 * Robolectric. It uses waitFor to let the asynchronous load reach the views. Dialogs are read
 * through the latest dialog's R.id.message view and confirmed through its R.id.positive view.
 */
package com.tools.pay

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.ui.PayDeeplinkActivity
import com.tools.pay.ui.SubInfoActivity
import com.tools.pay.ui.SubRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.app.Application
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayScreensTest : PayTestBase() {

    private fun openSubInfo(): SubInfoActivity {
        // The channels extra is an int array, and here it holds only channel 1.
        val intent = Intent(app, SubInfoActivity::class.java).putExtra("channels", intArrayOf(1))
        return Robolectric.buildActivity(SubInfoActivity::class.java, intent).setup().get()
    }

    /**
     * Gives null when no dialog has been shown yet or the dialog has no message view, so waitFor
     * can poll it before the dialog appears.
     */
    private fun dialogText(): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text?.toString()

    /**
     * Unlike dialogText, this assumes a dialog exists, and it clicks whichever dialog was shown
     * last.
     */
    private fun clickDialogButton() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()

    @Test
    fun memberCentreShowsStatusAndCancelsAutoRenew() {
        val guest = openSubInfo()
        // A guest's screen shows the empty view and the not-VIP label once loading ends.
        waitFor { guest.findViewById<View>(R.id.empty).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.pay_sdk_not_vip), guest.findViewById<TextView>(R.id.date).text.toString())

        // A second activity opened after markPaid loads the paid state; the test takes an enabled
        // cancel_sub as the sign that this load has finished.
        backend.markPaid(initUser!!.userId, "vip_year_ali")
        val vip = openSubInfo()
        val cancel = vip.findViewById<View>(R.id.cancel_sub)
        waitFor { cancel.isEnabled }
        assertEquals(View.VISIBLE, vip.findViewById<View>(R.id.content).visibility)
        assertEquals(View.VISIBLE, vip.findViewById<View>(R.id.vip_badge).visibility)
        assertEquals("ID：${initUser!!.userId}", vip.findViewById<TextView>(R.id.name).text.toString())
        assertTrue(vip.findViewById<TextView>(R.id.date).text.toString().endsWith("2099-12-31"))

        // Cancelling first asks for confirmation. After confirming, the success message appears
        // and the single backend record has autoRenew off; dismissing that message leaves
        // cancel_sub disabled.
        cancel.performClick()
        assertEquals(app.getString(R.string.pay_sdk_cancel_sub_desc), dialogText())
        clickDialogButton()
        waitFor { dialogText() == app.getString(R.string.pay_sdk_cancel_sub_suc) }
        assertFalse(backend.records.single().autoRenew)
        clickDialogButton()
        waitFor { !cancel.isEnabled }
    }

    @Test
    fun failedCancelOfAnAlipaySubscriptionPointsToAlipay() {
        backend.markPaid(initUser!!.userId, "vip_year_ali")
        val activity = openSubInfo()
        val cancel = activity.findViewById<View>(R.id.cancel_sub)
        waitFor { cancel.isEnabled }
        // With autoRenew already off on the backend record, the cancel ends in the
        // pay_sdk_cancel_alipay_sub_fail message instead of success.
        backend.records.single().autoRenew = false
        cancel.performClick()
        clickDialogButton()
        waitFor { dialogText() == app.getString(R.string.pay_sdk_cancel_alipay_sub_fail) }
    }

    /**
     * Creates and binds one row straight through the adapter, with a bare FrameLayout parent and
     * view type 0, so the row can be checked without laying out the RecyclerView.
     */
    private fun bindRow(activity: SubRecordActivity, position: Int): SubRecordActivity.RecordViewHolder {
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // RecyclerView.adapter carries no holder type, so it must be cast to reach
        // RecordViewHolder.
        @Suppress("UNCHECKED_CAST")
        val adapter = recycler.adapter as RecyclerView.Adapter<SubRecordActivity.RecordViewHolder>
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun recordsListShowsThePurchaseAndRequestsItsRefund() {
        backend.markPaid(initUser!!.userId, "vip_year_ali")
        val activity = Robolectric.buildActivity(SubRecordActivity::class.java).setup().get()
        // records fills asynchronously; one paid purchase gives one row and hides the empty view.
        waitFor { activity.records.size == 1 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty).visibility)
        val row = bindRow(activity, 0)
        // A fresh purchase's row offers a refund request (申请退款) with the button enabled.
        assertEquals("申请退款", row.refund.text.toString())
        assertTrue(row.refund.isEnabled)

        row.refund.performClick()
        assertEquals(app.getString(R.string.pay_sdk_refund_prompt), dialogText())
        clickDialogButton()
        // After the prompt is confirmed and the success dialog dismissed, the list reloads with
        // refundStatus 0. That rebinds the row as 退款中 (refund in progress) with the button
        // disabled.
        waitFor { dialogText() == app.getString(R.string.pay_sdk_refund_success) }
        clickDialogButton()
        waitFor { activity.records.single().refundStatus == 0 }
        val reloaded = bindRow(activity, 0)
        assertEquals("退款中", reloaded.refund.text.toString())
        assertFalse(reloaded.refund.isEnabled)
    }

    @Test
    fun refundLabelsFollowTheStatus() {
        repeat(5) { backend.markPaid(initUser!!.userId, "vip_year_ali") }
        // The five records get refundStatus 0 to 4 in backend order, and the assertions expect the
        // rows in that same order.
        backend.records.forEachIndexed { i, record -> record.refundStatus = i }
        val activity = Robolectric.buildActivity(SubRecordActivity::class.java).setup().get()
        waitFor { activity.records.size == 5 }
        val rows = (0 until 5).map { bindRow(activity, it) }
        // Statuses 0 to 4 read as in progress, succeeded, failed, request refund and membership
        // expired. Only status 3 enables the button, and only status 0 shows refundGroup.
        assertEquals(listOf("退款中", "退款成功", "退款失败", "申请退款", "会员已过期"), rows.map { it.refund.text.toString() })
        assertEquals(listOf(false, false, false, true, false), rows.map { it.refund.isEnabled })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE), rows.map { it.refundGroup.visibility })
    }

    @Test
    fun payDeeplinkReturnsToTheApp() {
        // A VIEW intent on the app's pay scheme opens the activity, which is already finishing
        // once setup is done.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("com.pridador.smartkeyboard.pay://result"))
        val activity = Robolectric.buildActivity(PayDeeplinkActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }
}
