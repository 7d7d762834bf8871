// Stand-in for FunReportSdk's configuration and its Builder (see FunReportSdk). The builder's b() and c()
// keep their given names: the caller does not show what they set.
package com.milavia.report.sdk

class FunReportConfig(
    val advertisingToken: String,
    val privacyAccepted: Boolean,
    val hasPhoneState: Boolean,
    val callback: FunReportCallback?,
    val deviceIds: DeviceIdProvider?,
    val debug: Boolean
) {
    class Builder {
        private var advertisingToken = ""
        private var privacyAccepted = false
        private var hasPhoneState = false
        private var callback: FunReportCallback? = null
        private var deviceIds: DeviceIdProvider? = null
        private var debug = false

        fun setAdvertisingToken(token: String) = apply { advertisingToken = token }
        fun b(accepted: Boolean) = apply { privacyAccepted = accepted }
        fun setReadPhoneState(phoneState: Boolean) = apply { hasPhoneState = phoneState }
        fun setCallback(callback: FunReportCallback) = apply { this.callback = callback }
        fun setDeviceIdProvider(provider: DeviceIdProvider) = apply { deviceIds = provider }
        fun c(debug: Boolean) = apply { this.debug = debug }
        fun build(): FunReportConfig =
            FunReportConfig(advertisingToken, privacyAccepted, hasPhoneState, callback, deviceIds, debug)
    }
}
