// Stand-in for the Huawei/Honor in-app purchase kit (HMS IAP), which is not served here. It keeps
// only the members the SDK and the app call, and reports Huawei pay as unavailable.
package com.tools.pay.platform

import android.app.Activity
import com.tools.pay.PayLogger
import com.tools.pay.PaySdk
import com.tools.pay.SkuItem

object Huawei {
    fun isAvailable(): Boolean = false

    fun openSubscriptionPage(activity: Activity, skuId: String?) {
        PayLogger.log("Huawei IAP unavailable, no subscription page")
    }
}

fun PaySdk.initHuawei(activity: Activity) {}

fun PaySdk.payHuawei(activity: Activity, subscribe: Boolean, callback: (Result<Unit>) -> Unit) {
    callback(Result.failure(UnsupportedOperationException("Huawei IAP unavailable")))
}

fun huaweiPrice(sku: SkuItem): Long = sku.price

fun huaweiOriginPrice(sku: SkuItem): Long = sku.originPrice

fun huaweiSubscribePrice(sku: SkuItem): Long = sku.price
