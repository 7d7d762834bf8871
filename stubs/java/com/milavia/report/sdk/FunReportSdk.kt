// Stand-in for the maker's event-reporting SDK (not served here), with only the members ReportManager and
// CommonKt call, under the names they call. It reports nothing off the device: events are written to the
// log once c() (init) has run, and d() tells whether it has.
package com.milavia.report.sdk

import android.content.Context
import android.util.Log
import Z1.h_2

class FunReportSdk private constructor() {

    enum class PaymentCurrency { CNY, USD }

    private var config: h_2? = null

    /** init */
    fun c(context: Context, config: h_2) {
        this.config = config
    }

    /** ready */
    fun d(): Boolean = config != null

    /** track */
    fun e(event: String, amount: Double, currency: PaymentCurrency, params: Map<String, Any>?) {
        if (config == null) return
        Log.d("FunReportSdk", "$event $amount $currency ${params ?: ""}")
    }

    companion object {
        private val instance = FunReportSdk()

        @JvmStatic
        fun a(): FunReportSdk = instance
    }
}
