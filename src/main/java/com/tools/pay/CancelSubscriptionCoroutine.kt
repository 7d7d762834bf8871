/*
 * Cancels the subscription selected in SubInfoActivity. A loading indicator is shown only around
 * the suspend PaySdk.unsubscribe call, and one dialog is then chosen from the response. A full
 * success, or the H4041 code, refreshes the activity's subscription when its dialog is dismissed.
 * Other failures show a message picked by selectedIndex, and some of these offer a button to the
 * matching payment page.
 */
package com.tools.pay

import android.app.Activity
import com.tools.pay.platform.Huawei
import com.tools.pay.ui.SubInfoActivity
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.cancelSubscription(activity: SubInfoActivity) {
	PaySdk.showLoading(activity)
	val response = PaySdk.unsubscribe(activity.selectedIndex)
	PaySdk.hideLoading(activity)

	// Both message.isSuccess and ok() must be true to succeed. A null response or a null message
	// also fails here, and with no code it goes on to the per-index dialogs.
	if (response?.message?.isSuccess != true || response?.ok() != true) {
		if (response?.message?.code == "H4041") {
			MessageDialog(activity).withMessage(activity.getString(R.string.pay_sdk_cancel_sub_doing)).setPositiveButton(activity.getString(R.string.ok), null).apply {
				setOnDismissListener {
					activity.refreshSubscription()
				}
			}.show()
		} else {
			when (activity.selectedIndex) {
				5 -> {
					MessageDialog(activity).withMessage(activity.getString(R.string.pay_sdk_cancel_huawei_sub_fail)).setPositiveButton(activity.getString(R.string.pay_sdk_open_huawei)) { _ ->
						// Opens the Huawei subscription page through reflection
						try {
							// Reads the Kotlin object's static INSTANCE field. Any failure here or
							// in the method lookup below is only printed, so the button then opens
							// nothing.
							val instance = Huawei::class.java.getField("INSTANCE").get(null)
							Huawei::class.java.getDeclaredMethod("openSubscriptionPage", Activity::class.java, String::class.java).invoke(instance, activity, null)
						} catch (e: Throwable) {
							e.printStackTrace()
						}
					}.show()
				}

				1 -> {
					MessageDialog(activity).withMessage(activity.getString(R.string.pay_sdk_cancel_alipay_sub_fail)).setPositiveButton(activity.getString(R.string.pay_sdk_open_alipay)) { _ ->
						PaySdk.openAlipay()
					}.show()
				}

				else -> {
					MessageDialog(activity).withMessage(activity.getString(R.string.pay_sdk_cancel_sub_fail_toast)).setPositiveButton(activity.getString(R.string.ok), null).show()
				}
			}
		}
		return
	}

	MessageDialog(activity).withMessage(activity.getString(R.string.pay_sdk_cancel_sub_suc)).setPositiveButton(activity.getString(R.string.ok), null).apply {
		setOnDismissListener {
			activity.refreshSubscription()
		}
	}.show()
}
