// Stand-in for the maker's event-reporting SDK (not served here), with only the members ReportManager and
// CommonKt call. It reports nothing off the device: events are written to the log once init() has run, and
// isReady() tells whether it has.
package com.milavia.report.sdk

import android.content.Context
import android.util.Log

class FunReportSdk private constructor() {

    enum class PaymentCurrency { CNY, USD }

    private var config: FunReportConfig? = null

    fun init(context: Context, config: FunReportConfig) {
        this.config = config
    }

    fun isReady(): Boolean = config != null

    fun track(event: String, amount: Double, currency: PaymentCurrency, params: Map<String, Any>?) {
        if (config == null) return
        Log.d("FunReportSdk", "$event $amount $currency ${params ?: ""}")
    }

    companion object {
        private val instance = FunReportSdk()

        @JvmStatic
        fun getInstance(): FunReportSdk = instance
    }
}
