package com.tools.pay

import android.content.Context

/**
 * One pay channel. PaySdk.init registers every object named by a manifest meta-data entry with the
 * value "PAY_PLATFORM" under its channelId().
 */
interface PayHandler {
    fun init(context: Context) {}

    fun channelId(): Int

    fun login(request: AuthConfig, callback: AuthUserCallback?)

    fun pay(request: PayRequest, callback: PayCallback)

    /** Runs after every non-empty SKU list load. */
    fun onSkuListLoaded(reload: Boolean, list: List<SkuItem>) {}
}
