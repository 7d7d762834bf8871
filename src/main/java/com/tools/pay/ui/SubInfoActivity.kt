/*
 * Shows the user's ID, avatar and VIP expiry and lets them cancel an auto-renewing subscription.
 * bindViews wires the buttons once and collects PaySdk.userFlow to keep the profile area current.
 * onResume chooses between the empty state and the content, then calls refreshSubscription, which
 * sets selectedIndex and enables the cancel button. The cancel button stays disabled until a
 * channel with an active subscription is found, and cancelling needs a confirmation dialog first.
 */
package com.tools.pay.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tools.pay.MessageDialog
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.cancelSubscription
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SubInfoActivity : AppCompatActivity() {

    /**
     * Read lazily from the "channels" int-array extra on first use. Without that extra, only
     * channel 1 is checked.
     */
    private val channels: IntArray by lazy {
        intent?.getIntArrayExtra("channels") ?: intArrayOf(1)
    }
    /**
     * The channel whose auto-renew refreshSubscription found, or -1 when there is none.
     */
    internal var selectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置状态栏颜色
        window.statusBarColor = ContextCompat.getColor(this, R.color.pay_page_bg)
        // 设置浅色状态栏
        val decor = window.decorView
        val flags = decor.systemUiVisibility
        // OR-ing keeps the existing flags and adds only the light-status-bar flag, so the status
        // bar icons turn dark over the page background.
        decor.systemUiVisibility = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.pay_sdk_sub_info)
        bindViews()
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume so returning from another screen updates the state. A null
        // user still shows the content; refreshSubscription then finds no channel to cancel.
        lifecycleScope.launch {
            val userInfo = PaySdk.getUserInfo()
            // A logged-in user without VIP gets the empty state and no refresh, so the cancel
            // button keeps its disabled default.
            if (userInfo == null || userInfo.isVip) {
                showEmptyState(false)
                refreshSubscription()
            } else {
                showEmptyState(true)
            }
        }
    }

    private fun bindViews() {
        findViewById<View>(R.id.back).setOnClickListener {
            onBackPressed()
        }

        findViewById<View>(R.id.sub_list).setOnClickListener {
            val intent = Intent(this@SubInfoActivity, SubRecordActivity::class.java)
            if (this@SubInfoActivity==null){
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
            startActivity(intent)
        }

        findViewById<View>(R.id.cancel_sub).also {
            it.setOnClickListener {
                // Cancelling happens only through the positive button; dismissing the dialog does
                // nothing.
                MessageDialog(this).withMessage(
                    getString(R.string.pay_sdk_cancel_sub_desc)
                ).setPositiveButton(getString(R.string.ok)) {
                    cancelSubscription()
                }.show()
            }

            // Starts disabled; refreshSubscription enables it when a channel has auto-renew.
            it.isEnabled = false
        }

        val nameView = findViewById<TextView>(R.id.name)
        val dateView = findViewById<TextView>(R.id.date)
        val avatarView = findViewById<ImageView>(R.id.avatar)
        val vip = findViewById<ImageView>(R.id.vip_badge)

        // The collection is tied to lifecycleScope and redraws the header on every user emission
        // until the activity is destroyed.
        lifecycleScope.launch {
            PaySdk.userFlow.collect {
                if (it != null) {
                    val userId = it.userId
                    // An empty userId falls back to accountId; for example userId "" with
                    // accountId "a1" shows "ID：a1".
                    nameView.text = "ID：${userId.ifEmpty { it.accountId }}"
                    // The avatar hook runs for both signed-in and guest users, so the host decides
                    // what each one shows.
                    avatarView.let { avatar ->
                        PaySdk.payConfig.hooks?.setUserAvatar?.invoke(avatar)
                    }
                } else {
                    nameView.text = "游客"
                    avatarView.let { avatar ->
                        PaySdk.payConfig.hooks?.setUserAvatar?.invoke(avatar)
                    }
                }

                if (it != null && it.isVip) {
                    // Visibility is written only when it changes.
                    if (vip.visibility != View.VISIBLE) {
                        vip.visibility = View.VISIBLE
                    }
                    if (it.isLifetimeVip) {
                        dateView.text = getString(R.string.pay_sdk_whole_life_vip)
                        dateView.setTextColor(ColorStateList.valueOf(Color.parseColor("#8D5814")))
                    } else {
                        val prefix = getString(R.string.pay_sdk_expire_date)
                        val spannableString = SpannableString(prefix + "  " + it.expireDate)
                        // The span runs from the end of the prefix to the end of the text,
                        // covering the two spaces and the date. With a 5-character prefix and a
                        // 10-character date the text is 17 characters long and the span is 5..17,
                        // so the prefix keeps its default color.
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#8D5814")),
                            prefix.length,
                            spannableString.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        dateView.text = spannableString
                    }
                } else {
                    if (vip.visibility != View.GONE) {
                        vip.visibility = View.GONE
                    }
                    dateView.setText(R.string.pay_sdk_not_vip)
                }
            }
        }
    }

    /**
     * sub_list is hidden and shown along with content, so the record entry appears only when the
     * content does.
     */
    private fun showEmptyState(show: Boolean) {
        if (show) {
            findViewById<View>(R.id.empty).visibility = View.VISIBLE
            findViewById<View>(R.id.content).visibility = View.GONE
            findViewById<View>(R.id.sub_list).visibility = View.GONE
        } else {
            findViewById<View>(R.id.empty).visibility = View.GONE
            findViewById<View>(R.id.content).visibility = View.VISIBLE
            findViewById<View>(R.id.sub_list).visibility = View.VISIBLE
        }
    }

    private fun cancelSubscription() {
        lifecycleScope.launch {
            // Inside launch, this is the coroutine scope, so the activity is named explicitly. The
            // one-argument call resolves to the imported top-level function, not to this member.
            cancelSubscription(this@SubInfoActivity)
        }
    }

    /** Finds the first of the channels with an active auto-renew; only then can it be cancelled. */
    internal fun refreshSubscription() {
        lifecycleScope.launch {
            // Channels are queried one at a time in array order, stopping at the first with
            // subscribed == true, and a null result counts as not subscribed. The stored value is
            // the channel number, not its position: for channels [2, 1] with only 1 subscribed,
            // selectedIndex becomes 1.
            selectedIndex = channels.firstOrNull { PaySdk.queryPayChannel(it)?.subscribed == true } ?: -1
            // This re-enables or re-disables the button on every refresh, so a cancelled
            // subscription greys it out again on the next resume.
            findViewById<View>(R.id.cancel_sub).isEnabled = selectedIndex != -1
        }
    }

    companion object
}
