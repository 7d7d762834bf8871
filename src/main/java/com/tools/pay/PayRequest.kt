/*
 * Inputs of one payment; a null activity makes PayManager.pay fail with -99.
 */
package com.tools.pay

import android.app.Activity

class PayRequest(
    val activity: Activity?,
    val sku: SkuItem,
    val customData: Map<String, Any>?,
    val userName: String?,
)
