// Stand-in for the result type FunReportSdk hands to FunReportCallback.a (see FunReportSdk).
package com.milavia.report.sdk

class FunReportResult(val code: Int, val message: String?)
