// Stand-in for FunReportSdk's device-id provider (see FunReportSdk). b() and c() keep their given names: the
// caller does not show which ids they give.
package com.milavia.report.sdk

interface DeviceIdProvider {
    fun getOaid(): String
    fun b(): String
    fun getMac(): String
    fun c(): String
}
