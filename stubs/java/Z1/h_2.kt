// Stand-in for FunReportSdk's configuration and its builder a_2 (see FunReportSdk), under the names
// ReportManager calls.
package Z1

class h_2(
    val advertisingToken: String,
    val privacyAccepted: Boolean,
    val hasPhoneState: Boolean,
    val privacy: g_2?,
    val deviceIds: k_2?,
    val debug: Boolean
) {
    class a_2 {
        private var advertisingToken = ""
        private var privacyAccepted = false
        private var hasPhoneState = false
        private var privacy: g_2? = null
        private var deviceIds: k_2? = null
        private var debug = false

        fun g(token: String) = apply { advertisingToken = token }
        fun b(accepted: Boolean) = apply { privacyAccepted = accepted }
        fun d(phoneState: Boolean) = apply { hasPhoneState = phoneState }
        fun f(callback: g_2) = apply { privacy = callback }
        fun e(provider: k_2) = apply { deviceIds = provider }
        fun c(debug: Boolean) = apply { this.debug = debug }
        fun a(): h_2 = h_2(advertisingToken, privacyAccepted, hasPhoneState, privacy, deviceIds, debug)
    }
}
