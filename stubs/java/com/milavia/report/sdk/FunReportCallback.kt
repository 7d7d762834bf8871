// Stand-in for FunReportSdk's privacy and callback interface (see FunReportSdk). Its members keep their given
// names: the caller does not show what each is for.
package com.milavia.report.sdk

import org.json.JSONObject

interface FunReportCallback {
    fun d()
    fun b(json: JSONObject): Boolean
    fun a(result: FunReportResult)
    fun c(extraJson: String?)
}
